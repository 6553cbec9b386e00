// Plain stand-in for DataResult.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public final class DataResult<R> {
    private final R value;
    private final Supplier<String> message;

    private DataResult(R value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R result) { return new DataResult<>(result, null); }

    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public Optional<R> result() { return isError() ? Optional.empty() : Optional.ofNullable(value); }

    /**
     * Returns the message as a plain string; the real error() gives an Optional of an Error object
     * that can also carry a partial result.
     */
    public Optional<String> error() { return isError() ? Optional.of(message.get()) : Optional.empty(); }

    public boolean isError() { return message != null; }

    public R getOrThrow() { return getOrThrow(IllegalStateException::new); }

    public <E extends Throwable> R getOrThrow(Function<String, E> exceptionSupplier) throws E {
        if (isError()) throw exceptionSupplier.apply(message.get());
        return value;
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> function) {
        return isError() ? error(message) : success(function.apply(value));
    }

    public <U> DataResult<U> flatMap(Function<? super R, ? extends DataResult<U>> function) {
        return isError() ? error(message) : function.apply(value);
    }
}
