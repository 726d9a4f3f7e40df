package ref

/**
 * A value shared between the code that creates it and a listener that reads it later (the exit
 * dialog, for its "yes" button).
 */
class ValueHolder<T>(
    @JvmField var value: T,
)
