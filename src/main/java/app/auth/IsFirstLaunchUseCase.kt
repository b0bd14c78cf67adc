package app.auth

/**
 * The signed-in check: the same use case as [IsLoggedInUseCase].
 */
typealias IsFirstLaunchUseCase = IsLoggedInUseCase
