/*
 * Declares a body() Sink for writing a request body, plus abort().
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import java.io.IOException;

import okio.Sink;

public interface RequestBodyWriter {

    @NotNull
    Sink body() throws IOException;

    void abort();
}
