/*
 * Empty view model for the tab container; its behavior comes from BaseViewModel.
 */
package ru.caldefen.presentation.screen.container

import app.ui.base.BaseViewModel

class MainTabContainerViewModel : BaseViewModel()
