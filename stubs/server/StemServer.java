package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the stem-separation server: the endpoints StemSeparationApi calls, on 127.0.0.1.
 * POST jobs (multipart: file, stem_count, preview) takes a 16-bit PCM WAV (anything else is a 400
 * with a "detail"), computes its stems at once and answers QUEUED; GET jobs/{id} answers QUEUED,
 * PROCESSING and then COMPLETE with the stems' URLs on successive polls (CANCELLED after POST
 * jobs/{id}/cancel; 404 for an unknown id); GET stems/{id}/{name}.wav serves a stem. Stems, each a
 * WAV of the source's length, rate and channels, summing back to the source: 2 stems, vocals = mid
 * (L+R)/2 and accompaniment = side (L-R)/2, -(L-R)/2; 4 stems, bass = one-pole low-pass at 200 Hz,
 * drums = what is above 4 kHz, and the band between as vocals (its mid) and other (its side); 6
 * stems split that band again at 1 kHz: vocals, piano (upper mid, side), other, guitar (lower).
 * The preview flag is only echoed back. requests logs "METHOD path" of every call.
 */
public final class StemServer {
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Job> jobs = new ConcurrentHashMap<>();
    private final AtomicInteger lastId = new AtomicInteger();
    private HttpServer server;

    private static final class Job {
        boolean preview, cancelled;
        int polls;
        final Map<String, byte[]> stems = new LinkedHashMap<>();
    }

    /** Serves on 127.0.0.1:port (0 = any free port). */
    public StemServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                reply(exchange, 500, "{\"detail\":\"" + e + "\"}");
            }
        });
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** "http://127.0.0.1:port/", the form track_splitter_url takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        String[] parts = path.split("/");
        requests.add(ex.getRequestMethod() + " /" + path);
        byte[] body = ex.getRequestBody().readAllBytes();
        Job job = parts.length > 1 ? jobs.get(parts[1]) : null;
        if (path.equals("jobs") && ex.getRequestMethod().equals("POST")) {
            Map<String, byte[]> form = multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] wav = form.get("file");
            short[][] pcm = wav == null ? null : readWav(wav);
            if (pcm == null) {
                reply(ex, 400, "{\"detail\":\"Unsupported audio: send a 16-bit PCM WAV file\"}");
                return;
            }
            String count = form.containsKey("stem_count") ? new String(form.get("stem_count"), StandardCharsets.UTF_8).trim() : "2";
            job = new Job();
            job.preview = form.containsKey("preview") && new String(form.get("preview"), StandardCharsets.UTF_8).trim().equals("true");
            separate(pcm, count, ByteBuffer.wrap(wav, 24, 4).order(ByteOrder.LITTLE_ENDIAN).getInt(), job.stems);
            String id = "job" + lastId.incrementAndGet();
            jobs.put(id, job);
            reply(ex, 200, "{\"job_id\":\"" + id + "\",\"status\":\"QUEUED\",\"preview\":" + job.preview + "}");
        } else if (job == null) {
            reply(ex, 404, "{\"detail\":\"Job not found\"}");
        } else if (parts.length == 3 && parts[0].equals("jobs") && parts[2].equals("cancel")) {
            job.cancelled = true;
            reply(ex, 200, "{\"job_id\":\"" + parts[1] + "\",\"status\":\"CANCELLED\"}");
        } else if (parts.length == 2 && parts[0].equals("jobs")) {
            int poll = ++job.polls;
            String status = job.cancelled ? "CANCELLED" : poll == 1 ? "QUEUED" : poll == 2 ? "PROCESSING" : "COMPLETE";
            StringBuilder json = new StringBuilder("{\"job_id\":\"" + parts[1] + "\",\"status\":\"" + status
                    + "\",\"progress_percent\":" + (poll == 1 ? 0 : poll == 2 ? 50 : 100) + ",\"preview\":" + job.preview);
            if (status.equals("COMPLETE")) {
                json.append(",\"stems\":[");
                for (String name : job.stems.keySet()) {
                    json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append("{\"stem\":\"").append(name)
                            .append("\",\"url\":\"").append(baseUrl()).append("stems/").append(parts[1]).append('/').append(name).append(".wav\"}");
                }
                json.append(']');
            }
            reply(ex, 200, json.append('}').toString());
        } else if (parts.length == 3 && parts[0].equals("stems") && job.stems.containsKey(parts[2].replace(".wav", ""))) {
            reply(ex, 200, "audio/wav", job.stems.get(parts[2].replace(".wav", "")));
        } else {
            reply(ex, 404, "{\"detail\":\"Not found\"}");
        }
    }

    /** The stems of pcm ([channel][frame]) by the method in the class comment, as WAV files. */
    public static void separate(short[][] pcm, String count, int rate, Map<String, byte[]> out) {
        String[] names = count.equals("2") ? new String[] {"vocals", "accompaniment"} : count.equals("6")
                ? new String[] {"bass", "drums", "vocals", "piano", "other", "guitar"} : new String[] {"bass", "drums", "vocals", "other"};
        int n = pcm[0].length;
        int whole = count.equals("2") ? 0 : 2;
        double[][][] stems = new double[names.length][2][n];
        double[] lp = new double[6];
        double[] a = {200, 4000, 1000};
        for (int f = 0; f < 3; f++) {
            a[f] = 1 - Math.exp(-2 * Math.PI * a[f] / rate);
        }
        double[][] bands = new double[2][];
        for (int i = 0; i < n; i++) {
            for (int c = 0; c < 2; c++) {
                // One-pole low-passes: below 200 Hz, below 4 kHz, and the band between below 1 kHz.
                double x = pcm[Math.min(c, pcm.length - 1)][i];
                double low = lp[c] += a[0] * (x - lp[c]);
                double below = lp[2 + c] += a[1] * (x - lp[2 + c]);
                double lower = lp[4 + c] += a[2] * (below - low - lp[4 + c]);
                bands[c] = count.equals("2") ? new double[] {x} : count.equals("6")
                        ? new double[] {low, x - below, below - low - lower, lower} : new double[] {low, x - below, below - low};
            }
            for (int j = 0; j < names.length; j++) {
                int b = j < whole ? j : whole + (j - whole) / 2;
                for (int c = 0; c < 2; c++) {
                    // Bands past the whole ones give a mid stem, then a side stem.
                    stems[j][c][i] = j < whole ? bands[c][b] : (j - whole) % 2 == 0
                            ? (bands[0][b] + bands[1][b]) / 2 : (bands[c][b] - bands[1 - c][b]) / 2;
                }
            }
        }
        for (int j = 0; j < names.length; j++) {
            out.put(names[j], wav(stems[j], pcm.length, rate));
        }
    }

    /** The samples of a 16-bit PCM WAV, [channel][frame], or null when it is not one. */
    static short[][] readWav(byte[] wav) {
        ByteBuffer buf = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.length < 44 || !new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                || buf.getShort(20) != 1 || buf.getShort(34) != 16) {
            return null;
        }
        int channels = buf.getShort(22);
        for (int pos = 12; pos + 8 <= wav.length; pos += 8 + buf.getInt(pos + 4) + (buf.getInt(pos + 4) & 1)) {
            if (new String(wav, pos, 4, StandardCharsets.US_ASCII).equals("data")) {
                int frames = Math.min(buf.getInt(pos + 4), wav.length - pos - 8) / (2 * channels);
                short[][] pcm = new short[channels][frames];
                for (int i = 0; i < frames * channels; i++) {
                    pcm[i % channels][i / channels] = buf.getShort(pos + 8 + 2 * i);
                }
                return pcm;
            }
        }
        return null;
    }

    /** A 16-bit PCM WAV of the first `channels` rows of x, clipped. */
    static byte[] wav(double[][] x, int channels, int rate) {
        int frames = x[0].length;
        ByteBuffer buf = ByteBuffer.allocate(44 + frames * channels * 2).order(ByteOrder.LITTLE_ENDIAN);
        buf.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + frames * channels * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
                .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(frames * channels * 2);
        for (int i = 0; i < frames; i++) {
            for (int c = 0; c < channels; c++) {
                buf.putShort((short) Math.max(-32768, Math.min(32767, Math.round(x[c][i]))));
            }
        }
        return buf.array();
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(byte[] body, String contentType) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) {
                continue;
            }
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static void reply(HttpExchange ex, int code, String json) throws IOException {
        reply(ex, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
