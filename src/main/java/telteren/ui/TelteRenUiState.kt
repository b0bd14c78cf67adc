/*
 * Marker interface with no members; TelteRenBuilder.build returns this type.
 */
package telteren.ui

interface TelteRenUiState
