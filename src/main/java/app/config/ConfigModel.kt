/*
 * Declares an empty marker interface that configuration data classes implement as a shared type.
 */
package app.config

interface ConfigModel
