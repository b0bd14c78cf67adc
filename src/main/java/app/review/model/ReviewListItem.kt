/*
 * Common supertype for review list rows, which requires the Identifiable contract from the list
 * diff package.
 */
package app.review.model

import app.list.diff.Identifiable

interface ReviewListItem : Identifiable
