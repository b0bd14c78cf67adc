/*
 * Requires implementers to expose a NodeList and whether they are active.
 */
package app.coroutines.core

public interface JobHolder {
    public val list: NodeList
    public val isActive: Boolean
}
