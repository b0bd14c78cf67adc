/*
 * Defines two adapter delegates for the home list. One shows the auth block with register and
 * login buttons, and the other shows a shimmer placeholder for the auth stub. Each one pairs a
 * type check on the HomeBlock with a binding inflater, a setup block and a LayoutInflater source
 * from this package.
 */
package app.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import app.binding.AuthItemBinding
import app.binding.ShimmerAuthLayoutBinding
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Matches HomeBlock.AuthRequired. The setup block runs once per created holder, so both callbacks
 * are captured for that holder's lifetime rather than rebound on each bind.
 */
fun authDelegate(
    onRegisterClicked: () -> Unit,
    onLoginClicked: () -> Unit,
): AdapterDelegate<List<HomeBlock>> = adapterDelegateViewBinding<HomeBlock.AuthRequired, HomeBlock, AuthItemBinding>(
    viewBinding = AuthBindingInflater,
    on = { block, _, _ -> block is HomeBlock.AuthRequired },
    block = {
        // Clicks are ignored while the holder has no adapter position
        binding.registerButton.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onRegisterClicked()
            }
        }
        binding.loginButton.setOnClickListener {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                onLoginClicked()
            }
        }
    },
    layoutInflater = AuthParentInflater
)

fun authStubDelegate(): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.AuthStub, HomeBlock, ShimmerAuthLayoutBinding>(
        viewBinding = AuthHeaderBindingInflater,
        on = { block, _, _ -> block is HomeBlock.AuthStub },
        block = AuthFooterBinder,
        layoutInflater = AuthLayoutInflater
    )
