package app.analytics.dls;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

import app.bluetooth.manager.AppUtils;
import codec.HttpCodec;
import codec.ResponseHeaders;
import connection.HttpConnection;
import endpoint.DlsApi;
import header.HeaderKind;
import headers.HeadersReader;
import http.HeaderList;
import http.HttpBody;
import http.HttpClient;
import http.HttpProtocol;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestUrl;
import http.ResponseBuilder;
import http1.BodySource;
import http1.ChunkedSink;
import http1.ChunkedSource;
import http1.FixedLengthSource;
import http1.KnownLengthSink;
import http1.UnknownLengthSource;
import installation.PersistedInstallationEntry;
import internal.HttpUtil;
import keys.DlsKeys;
import metadata.MetadataVersion;
import methods.RequestMethod;
import platform.PlatformAccess;
import security.TlsConfig;
import sender.DlsTask;
import status.ResponseStatus;
import stream.DataSink;
import stream.DataSource;
import stream.TextSink;
import stream.TextSource;
import strings.LogEntry;
import strings.StringUtil;
import tasks.TaskQueueRunner;
import util.StringUtils;

/*
 * One class serving several roles; kind tells which constructor built it:
 * 0 = DLS log sender, 1 = metadata holder, 2 = HTTP/1.1 codec,
 * 3 = task runner holder, 4 = registration entry builder.
 */
public final class DlsHttpCodec implements DlsTask, HttpCodec {

    public final int kind;
    public Object conn;
    public Object pendingQueue;
    public Object uid;
    public Object listener;
    public Object buffered;
    public int status;
    public Object unbufferedEntry;

    public DlsHttpCodec() {
        kind = 4;
    }

    public DlsHttpCodec(HeaderKind headerKind, MetadataVersion version, String[] data, String[] dataStrings, String[] strings, String extraString, int extraInt) {
        kind = 1;
        this.listener = headerKind;
        pendingQueue = version;
        this.unbufferedEntry = data;
        this.conn = dataStrings;
        buffered = strings;
        this.uid = extraString;
        status = extraInt;
    }

    public DlsHttpCodec(LogEntry entry, String tid, DlsResultCallback callback) {
        kind = 0;
        conn = null;
        buffered = Boolean.FALSE;
        this.unbufferedEntry = entry;
        this.uid = tid;
        this.listener = callback;
        status = entry.type;
    }

    public DlsHttpCodec(int type, LinkedBlockingQueue queue, String tid, DlsResultCallback callback) {
        kind = 0;
        conn = null;
        pendingQueue = queue;
        this.uid = tid;
        this.listener = callback;
        buffered = Boolean.TRUE;
        status = type;
    }

    public DlsHttpCodec(HttpClient client, HttpConnection connection, TextSource source, TextSink sink) {
        kind = 2;
        this.uid = client;
        this.listener = connection;
        pendingQueue = source;
        this.unbufferedEntry = sink;
        conn = new HeadersReader(source);
    }

    public DlsHttpCodec(TaskQueueRunner taskRunner) {
        kind = 3;
        this.listener = taskRunner;
        buffered = PlatformAccess.current;
    }

    @Override
    public void finishRequest() throws IOException {
        ((TextSink) unbufferedEntry).flush();
    }

    @Override
    public void flushRequest() throws IOException {
        ((TextSink) unbufferedEntry).flush();
    }

    @Override
    public DataSource openResponseBodySource(HttpResponse response) {
        BodySource source;
        if (!ResponseHeaders.hasBody(response)) {
            source = newFixedLengthSource(0L);
        } else if (StringUtils.textEquals("chunked", HttpResponse.header("Transfer-Encoding", response), true)) {
            RequestUrl url = response.request.url;
            int state = status;
            if (state != 4) {
                throw new IllegalStateException("state: " + state);
            }
            status = 5;
            source = new ChunkedSource(this, url);
        } else {
            long contentLength = HttpUtil.contentLength(response);
            if (contentLength != -1L) {
                source = newFixedLengthSource(contentLength);
            } else {
                int state = status;
                if (state != 4) {
                    throw new IllegalStateException("state: " + state);
                }
                status = 5;
                ((HttpConnection) listener).markNoNewExchanges();
                source = new UnknownLengthSource(this);
            }
        }
        return source;
    }

    @Override
    public void cancel() {
        Socket socket = ((HttpConnection) listener).rawSocket;
        if (socket != null) {
            HttpUtil.closeQuietly(socket);
        }
    }

    /* Reads the DLS reply: 1 on success, -7 on a rejected log, -41 when sending failed */
    @Override
    public int onFinish() {
        BufferedReader reader = null;
        int result;
        try {
            int responseCode = ((HttpsURLConnection) conn).getResponseCode();
            reader = new BufferedReader(new InputStreamReader(responseCode >= 400 ? ((HttpsURLConnection) conn).getErrorStream() : ((HttpsURLConnection) conn).getInputStream()));
            String resultCode = new JSONObject(reader.readLine()).getString("rc");
            if (responseCode == 200 && resultCode.equalsIgnoreCase("1000")) {
                com.bumptech.glide.c_2.b("[DLS Sender] send result success : " + responseCode + " " + resultCode);
                result = 1;
            } else {
                com.bumptech.glide.c_2.b("[DLS Sender] send result fail : " + responseCode + " " + resultCode);
                result = -7;
            }
            handleResult(responseCode, resultCode);
        } catch (Exception e) {
            com.bumptech.glide.c_2.d("[DLS Client] Send fail.");
            com.bumptech.glide.c_2.e("[DLS Client] " + e.getMessage());
            handleResult(0, "");
            result = -41;
        } finally {
            closeQuietly(reader);
        }
        return result;
    }

    @Override
    public DataSink createRequestBody(HttpRequest request, long contentLength) throws ProtocolException {
        HttpBody body = request.body;
        if (body != null && body.isDuplex()) {
            throw new ProtocolException("Duplex connections are not supported for HTTP/1");
        }
        DataSink sink;
        if (StringUtils.textEquals("chunked", request.headers.get("Transfer-Encoding"), true)) {
            int state = status;
            if (state != 1) {
                throw new IllegalStateException("state: " + state);
            }
            status = 2;
            sink = new ChunkedSink(this);
        } else {
            if (contentLength == -1L) {
                throw new IllegalStateException("Cannot stream a request body without chunked encoding or a known content length!");
            }
            int state = status;
            if (state != 1) {
                throw new IllegalStateException("state: " + state);
            }
            status = 2;
            sink = new KnownLengthSink(this);
        }
        return sink;
    }

    @Override
    public void writeRequestHeaders(HttpRequest request) {
        Proxy.Type type = ((HttpConnection) listener).route.proxy.type();
        StringBuilder builder = new StringBuilder();
        builder.append(request.method);
        builder.append(' ');
        RequestUrl url = request.url;
        if (!url.https && type == Proxy.Type.HTTP) {
            builder.append(url);
        } else {
            String path = url.encodedPath();
            String query = url.encodedQuery();
            builder.append(query != null ? path + "?" + query : path);
        }
        String requestLine = builder.append(" HTTP/1.1").toString();
        writeRequest(request.headers, requestLine);
    }

    @Override
    public long reportedContentLength(HttpResponse response) {
        return !ResponseHeaders.hasBody(response) ? 0L : StringUtils.textEquals("chunked", HttpResponse.header("Transfer-Encoding", response), true) ? -1L : HttpUtil.contentLength(response);
    }

    @Override
    public ResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException {
        HeadersReader reader = (HeadersReader) this.conn;
        int state = status;
        if (state != 1 && state != 2 && state != 3) {
            throw new IllegalStateException("state: " + state);
        }
        try {
            String line = ((TextSource) reader.source).readLineUpTo(reader.limit);
            reader.limit -= (long) line.length();
            ResponseStatus statusLine = com.bumptech.glide.c_2.N(line);
            int code = statusLine.code;
            ResponseBuilder builder = new ResponseBuilder();
            builder.protocol = (HttpProtocol) statusLine.protocol;
            builder.code = code;
            builder.message = (String) statusLine.message;
            builder.headers = reader.readHeaders().newBuilder();
            if (expectContinue && code == 100) {
                builder = null;
            } else if (code == 100) {
                status = 3;
            } else if (102 <= code && code < 200) {
                status = 3;
            } else {
                status = 4;
            }
            return builder;
        } catch (EOFException e) {
            String url = ((HttpConnection) this.listener).route.address.url.redacted();
            throw new IOException("unexpected end of stream on " + url, e);
        }
    }

    @Override
    public HttpConnection connection() {
        return (HttpConnection) listener;
    }

    public PersistedInstallationEntry buildRegistration() {
        String string;
        if (status == 0) {
            string = " registrationStatus";
        } else {
            string = "";
        }
        if ((Long) unbufferedEntry == null) {
            string = string.concat(" expiresInSecs");
        }
        if ((Long) conn == null) {
            string = StringUtil.concat(string, " tokenCreationEpochInSecs");
        }
        if (!string.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(string));
        }
        return new PersistedInstallationEntry((String) uid, status, (String) listener, (String) pendingQueue, (Long) unbufferedEntry, (Long) conn, (String) buffered);
    }

    public void handleResult(final int n, final String s) {
        final DlsResultCallback zenithHelper = (DlsResultCallback) listener;
        if (zenithHelper == null) {
            return;
        }
        if (n != 200 || !s.equalsIgnoreCase("1000")) {
            if ((Boolean) buffered) {
                while (true) {
                    Queue queue = (Queue) pendingQueue;
                    if (queue.isEmpty()) {
                        return;
                    }
                    final LogEntry logEntry = (LogEntry) queue.poll();
                    zenithHelper.showSummary("" + logEntry.timestamp, logEntry.data, StringUtil.typeName(logEntry.type));
                }
            } else {
                final LogEntry entry = (LogEntry) this.unbufferedEntry;
                zenithHelper.showSummary("" + entry.timestamp, entry.data, StringUtil.typeName(entry.type));
            }
        }
    }

    public void closeQuietly(final BufferedReader bufferedReader) {
        try {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
            HttpURLConnection connection = (HttpsURLConnection) this.conn;
            if (connection != null) {
                connection.disconnect();
            }
        } catch (IOException ex) {
            com.bumptech.glide.c_2.e("[DLS Client] " + ex.getMessage());
        }
    }

    public String buildBody() {
        if ((Boolean) buffered) {
            final Iterator iterator = ((Queue) pendingQueue).iterator();
            final StringBuilder sb = new StringBuilder(((LogEntry) iterator.next()).data);
            while (iterator.hasNext()) {
                LogEntry entry = (LogEntry) iterator.next();
                sb.append("\u000e");
                sb.append(entry.data);
            }
            return sb.toString();
        }
        return ((LogEntry) this.unbufferedEntry).data;
    }

    public FixedLengthSource newFixedLengthSource(long length) {
        int state = status;
        if (state != 4) {
            throw new IllegalStateException("state: " + state);
        }
        status = 5;
        return new FixedLengthSource(this, length);
    }

    public void setRegistrationStatus(final int status) {
        if (status == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.status = status;
    }

    public void sendRequest(final URL url, final String string, final String s) throws IOException {
        HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
        this.conn = connection;
        connection.setSSLSocketFactory(((SSLContext) TlsConfig.instance.sslContext).getSocketFactory());
        ((HttpsURLConnection) this.conn).setRequestMethod(s);
        URLConnection urlConnection = (HttpsURLConnection) this.conn;
        Boolean gzip = (Boolean) buffered;
        urlConnection.addRequestProperty("Content-Encoding", gzip.booleanValue() ? "gzip" : "text");
        ((HttpsURLConnection) this.conn).setConnectTimeout(3000);
        ((HttpsURLConnection) this.conn).setDoOutput(true);
        OutputStream bufferedOutputStream;
        if (gzip) {
            bufferedOutputStream = new BufferedOutputStream(new GZIPOutputStream(((HttpsURLConnection) this.conn).getOutputStream()));
        } else {
            bufferedOutputStream = new BufferedOutputStream(((HttpsURLConnection) this.conn).getOutputStream());
        }
        bufferedOutputStream.write(string.getBytes());
        bufferedOutputStream.flush();
        bufferedOutputStream.close();
    }

    public void writeRequest(HeaderList headers, String requestLine) {
        int state = status;
        if (state != 0) {
            throw new IllegalStateException("state: " + state);
        }
        TextSink sink = (TextSink) this.unbufferedEntry;
        sink.writeText(requestLine).writeText("\r\n");
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            sink.writeText(headers.name(i)).writeText(": ").writeText(headers.value(i)).writeText("\r\n");
        }
        sink.writeText("\r\n");
        status = 1;
    }

    @Override
    public void run() {
        String tid = (String) this.uid;
        try {
            DlsApi api;
            if ((Boolean) buffered) {
                api = DlsApi.SEND_BUFFERED_LOG;
            } else {
                api = DlsApi.SEND_LOG;
            }
            Uri.Builder builder = Uri.parse(api.url()).buildUpon();
            String timestamp = String.valueOf(System.currentTimeMillis());
            builder.appendQueryParameter("ts", timestamp).appendQueryParameter("type", StringUtil.typeName(status))
                    .appendQueryParameter("tid", tid).appendQueryParameter("hc", AppUtils.sha256Hex(tid + timestamp + DlsKeys.salt));
            URL url = new URL(builder.build().toString());
            String body = buildBody();
            if (TextUtils.isEmpty(body)) {
                Log.w("SamsungAnalytics605081", "[DLS Client] body is empty");
                return;
            }
            sendRequest(url, body, RequestMethod.nameOf(api.method));
            com.bumptech.glide.c_2.e("[DLS Client] Send to DLS : ".concat(body));
        } catch (Exception e) {
            com.bumptech.glide.c_2.d("[DLS Client] Send fail.");
            com.bumptech.glide.c_2.e("[DLS Client] " + e.getMessage());
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1:
                return (HeaderKind) listener + " version=" + (MetadataVersion) pendingQueue;
            default:
                return super.toString();
        }
    }
}
