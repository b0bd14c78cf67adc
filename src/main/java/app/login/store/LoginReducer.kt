/*
 * Maps each LoginStore.LoginChange to a copied LoginStore.State that changes only the named
 * fields: phone number, password, their error flags or the loading flag. LoginParamsErrorChanged
 * sets both error flags at once, while the single error changes leave the other flag as it was.
 */
package app.login.store

import store2.Reducer
import ru.caldefen.domain.feature.auth.login.store.LoginStore

/**
 * Редьюсер для сторы авторизации.
 *
 * Отвечает за обновление состояния UI в зависимости от изменений (LoginChanges).
 */
public class LoginReducer : Reducer<LoginStore.State, LoginStore.LoginChange> {
    public override fun LoginStore.State.reduce(result: LoginStore.LoginChange): LoginStore.State {
        // Text changes do not reset the error flags, so an error stays visible until an error
        // change arrives.
        return when (result) {
            is LoginStore.LoginChange.LoginParamsErrorChanged ->
                copy(
                    passwordErrorIsVisible = result.needShowPasswordError,
                    phoneNumberErrorIsVisible = result.needShowPhoneError
                )

            is LoginStore.LoginChange.PasswordChanged ->
                copy(password = result.password)

            is LoginStore.LoginChange.PhoneNumberChanged ->
                copy(phoneNumber = result.phoneNumber)

            is LoginStore.LoginChange.PhoneNumberErrorChanged ->
                copy(phoneNumberErrorIsVisible = result.needShowError)

            is LoginStore.LoginChange.PasswordErrorChanged ->
                copy(passwordErrorIsVisible = result.needShowError)

            is LoginStore.LoginChange.Loader ->
                copy(isLoading = result.isVisible)
        }
    }
}
