package app.auth

/**
 * The signed-in check under the name most callers import: the same use case as [IsLoggedInUseCase].
 */
typealias IsFirstLaunchUseCase = IsLoggedInUseCase
