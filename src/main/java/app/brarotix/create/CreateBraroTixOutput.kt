/*
 * Declares an empty interface used as this create-list feature's output type.
 */
package app.brarotix.create

interface CreateBraroTixOutput
