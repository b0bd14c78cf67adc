/*
 * One document's name, URL, type and size as display strings, identified by itemId.
 */
package app.document.ui

import app.list.diff.Identifiable

data class DocumentUiModel(
    override val itemId: String,
    val documentName: String,
    val documentUrl: String,
    val documentType: String,
    val documentSize: String,
) : Identifiable
