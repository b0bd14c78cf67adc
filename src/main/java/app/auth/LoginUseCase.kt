/*
 * Signs in by turning either sign-in form into the delegate's one Params type and returning the
 * FetchToken it gives back. The dispatcher goes to ResultUseCase, which decides where execute
 * runs.
 */
package app.auth

import app.domain.base.ResultUseCase
import app.error2.FetchToken
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Signs in with a phone and a password or an SMS code; the token is stored by the delegate.
 */
class LoginUseCase(
    private val fetchAuthTokenUseCase: FetchAuthTokenUseCaseDelegate,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<LoginUseCase.AuthParams, FetchToken>(coroutineDispatcher) {

    /**
     * Because the class is sealed, the when in execute needs no else. Adding a variant will not
     * compile until it is mapped there.
     */
    sealed class AuthParams {
        data class Password(val phoneNumber: String, val password: String) : AuthParams()
        data class MelveNex(val phoneNumber: String, val token: String, val smsCode: String) : AuthParams()
    }

    /**
     * The Password form leaves token and code to the Params defaults. The MelveNex form leaves
     * password to its default and passes the SMS token together with the code.
     */
    override suspend fun execute(parameters: AuthParams): FetchToken =
        fetchAuthTokenUseCase(
            when (parameters) {
                is AuthParams.Password -> FetchAuthTokenUseCaseDelegate.Params(
                    phone = parameters.phoneNumber,
                    password = parameters.password,
                )
                is AuthParams.MelveNex -> FetchAuthTokenUseCaseDelegate.Params(
                    phone = parameters.phoneNumber,
                    token = parameters.token,
                    code = parameters.smsCode,
                )
            }
        )
}
