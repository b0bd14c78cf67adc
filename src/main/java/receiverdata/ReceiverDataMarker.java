package receiverdata;

/**
 * Tags the component surface app.di2.BaseOpal; it declares nothing.
 */
public interface ReceiverDataMarker {
}
