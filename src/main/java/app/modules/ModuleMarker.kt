/*
 * Empty marker interface that ModuleDescriptorImpl implements.
 */
package app.modules

interface ModuleMarker
