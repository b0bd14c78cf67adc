package app.purchaselist.details

// Reloads the purchases list details every time the chosen city changes.
internal suspend fun subscribeToChangeChosenCity(factory: PurchasesListDetailsExecutorsFactory, executor: PurchaseListDetailsExecutor) {
    // Suspends for as long as the city flow stays active, so it should run in a coroutine scoped
    // to the executor.
    factory.subscribeToChosenCityUseCase
        .invoke(Unit)
        .collect(
            ChosenCityFlowCollector(executor)
        )
}
