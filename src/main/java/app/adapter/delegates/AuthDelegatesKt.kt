package app.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import binding.AuthItemBinding
import app.binding.ShimmerAuthLayoutBinding
import app.home.blocks.HomeBlock
import ua.ppxfxbqfkf_2
import va.zoijcleaow_2

/**
 * Handles only HomeBlock.AuthRequired; the callbacks get no item, only the tap.
 */
fun authDelegate(
    onRegisterClicked: () -> Unit,
    onLoginClicked: () -> Unit,
): ppxfxbqfkf_2<List<HomeBlock>> = zoijcleaow_2<HomeBlock.AuthRequired, HomeBlock, AuthItemBinding>(
    AuthBindingInflater,
    { block, _, _ -> block is HomeBlock.AuthRequired },
    {
        // Clicks are ignored while the holder has no adapter position
        wypolnanlu().registerButton.setOnClickListener {
            // Checked at click time, since a view can still be tapped after its item was removed.
            if (draadjrbmk() != RecyclerView.NO_POSITION) {
                onRegisterClicked()
            }
        }
        wypolnanlu().loginButton.setOnClickListener {
            if (draadjrbmk() != RecyclerView.NO_POSITION) {
                onLoginClicked()
            }
        }
    },
    AuthParentInflater
)

/**
 * Placeholder for HomeBlock.AuthStub; nothing is bound.
 */
fun authStubDelegate(): ppxfxbqfkf_2<List<HomeBlock>> =
    zoijcleaow_2<HomeBlock.AuthStub, HomeBlock, ShimmerAuthLayoutBinding>(
        AuthHeaderBindingInflater,
        { block, _, _ -> block is HomeBlock.AuthStub },
        AuthFooterBinder,
        AuthLayoutInflater
    )
