/*
 * Builds and sends a report request, then maps the outcome through response handlers. The
 * constructor copies the app id, platform code and endpoint URL out of a ReportConfig. execute
 * fills a ReportRequestProto with a fresh nonce and device and package details, encodes the bytes
 * as text, and sends them as a query parameter to the endpoint. Unknown-host and socket failures
 * are caught by separate handlers, and the resulting future is logged before it is returned.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;

public final
class ReportRequestTask implements ReportTask
{
    public final Context context;
    public final ExecutorService executor;
    public final RequestSender         httpClient;
    public final ReportLogger         reporter;
    public final  ReportCallback            callback;
    public final     String appId;
    public final int              platform;
    public final String endpointUrl;

    public
    ReportRequestTask( Context context, ExecutorService executorService, ReportConfig config, RequestSender httpClient, ReportLogger reporterCheckpoint, ReportCallback callback )
    {
        this.context = context;
        this.executor = executorService;
        this.httpClient = httpClient;
        this.reporter = reporterCheckpoint;
        this.callback = callback;
        this.appId = config.getAppId();
        int i = config.getPlatformIndex();
        // Index 1 is rejected outright; any other index is shifted down by two before mapping, so
        // 3 becomes 1.
        if ( i == 1 ) {
            Errors.unreachable();
            throw null;
        }
        i -= 2;
        this.platform    = PlatformCodes.fromIndex( i );
        this.endpointUrl = config.getEndpoint().getUrl();
    }

    /**
     * Wraps a status code in a built StatusMessage.
     */
    public static StatusMessage buildStatus(int i) {
        StatusMessageBuilder builder = StatusMessage.newBuilder();
        builder.setCode(i);
        return (StatusMessage) builder.build();
    }

    @Override
    public final Task2 execute() {
        TaskBase o = ReportRequestProto.newBuilder();
        byte[] nonce = Nonces.generate();
        ByteString byteString = ByteStrings.EMPTY;
        ByteString nonceBytes = ByteStrings.copyFrom(nonce, 0, nonce.length);
        // copyOnWrite precedes each setter so that the builder's instance can be modified before
        // the value is set.
        o.copyOnWrite();
        ((ReportRequestProto) o.instance).setNonce(nonceBytes);
        long j = (long) Build.VERSION.SDK_INT;
        o.copyOnWrite();
        ((ReportRequestProto) o.instance).setSdkVersion(j);
        String str = Build.MODEL;
        o.copyOnWrite();
        ((ReportRequestProto) o.instance).setModel(str);
        Context context2 = this.context;
        String packageName = context2.getPackageName();
        o.copyOnWrite();
        ((ReportRequestProto) o.instance).setPackageName(packageName);
        // If the package lookup fails, the version code stays -1 and the request is still built.
        long j2 = -1;
        try {
            j2 = (long) context2.getPackageManager().getPackageInfo(context2.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException unused) {
        }
        o.copyOnWrite();
        ((ReportRequestProto) o.instance).setVersionCode(j2);
        String str2 = this.appId;
        o.copyOnWrite();
        ((ReportRequestProto) o.instance).setAppId(str2);
        o.copyOnWrite();
        ((ReportRequestProto) o.instance).setRequestType(3);
        int i = this.platform;
        o.copyOnWrite();
        ((ReportRequestProto) o.instance).setPlatform(i);
        byte[] b = ((ReportRequestProto) o.build()).toByteArray();
        TextEncoding encoding = TextEncoding.DEFAULT;
        // An encoding with a padding character is replaced by one with the same alphabet and no
        // padding, so the encoded text carries no padding characters.
        if (encoding.paddingChar != null) {
            EncodingAlphabet alphabet = encoding.alphabet;
            encoding = new StandardEncoding(alphabet, null);
        }
        String encoded = encoding.encode(b, b.length);
        // The send gets false, an empty byte body and null as its trailing arguments; a successful
        // response goes to the kind-2 handler on the task's executor.
        ChainedFuture transformed = FutureOps.transform(FutureChain.from(this.httpClient.send(Uri.parse(this.endpointUrl).buildUpon().appendQueryParameter("", encoded).build().toString(), false, new byte[0], null)), new ReportResponseHandler(this, (byte) 2), this.executor);
        ChainedFuture chained = transformed;
        Class<UnknownHostException> cls = UnknownHostException.class;
        ReportResponseHandler hostHandler = new ReportResponseHandler(this, (byte) 0);
        DirectRunner direct = DirectRunner.INSTANCE;
        // Unknown-host failures go to the kind-0 handler, and the socket catch wrapped around that
        // sends socket failures to the kind-1 handler.
        PendingResult withHostFallback = FutureOps.catching(chained, cls, hostHandler, direct);
        PendingResult result = FutureOps.catching(withHostFallback, SocketException.class, new ReportResponseHandler(this, (byte) 1), direct);
        // Event code 20002 is logged together with the pending result before the result is
        // returned to the caller.
        this.reporter.log(20002, result);
        return result;
    }

}
