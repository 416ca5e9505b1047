package unnamed;

import kotlin.jvm.functions.Function0;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;
import kotlin.Unit;

/**
 * Captures a connection, stream id and increment so the work can run later as a Function0.
 */
public final class WindowUpdateTask implements Function0 {

    public final Http2Connection connection;
    public final int streamId;
    public final long increment;

    public WindowUpdateTask(Http2Connection pConnection, int pStreamId,
                            long pIncrement) {
        connection = pConnection;
        streamId = pStreamId;
        increment = pIncrement;
    }

    @Override
    public final Object invoke() {
        final Http2Connection _connection = this.connection;
        final int _streamId = this.streamId;
        final long _increment = this.increment;
        Settings settings = Http2Connection.Y;

        try {
            _connection.V.J(_streamId, _increment);
        } catch (IOException e) {
            // a failed window update closes the connection with a protocol error
            ErrorCode code = ErrorCode.PROTOCOL_ERROR;
            // The same error code is passed as both arguments.
            _connection.j(code, code, e);
        }

        // The result carries no data; callers get Unit.INSTANCE even after an IOException.
        return Unit.INSTANCE;
    }
}
