package listener;

import callback.ResultListener;

/**
 * The result listener as the adapters' constructors take it.
 */
public interface AdapterListener<T> extends ResultListener<T> {
}
