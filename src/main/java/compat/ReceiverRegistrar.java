package compat;

/** The same registration and colour helpers as ReceiverCompat, under the name some callers use. */
public class ReceiverRegistrar extends ReceiverCompat {
}
