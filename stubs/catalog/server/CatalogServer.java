// Stand-in for the cross-promotion catalogue server: a loopback HTTP server with one product list and placeholder icons.
package catalog.server;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Serves GET {base}getdata.php (the product list, in the shape APP_BRAUSRACTII.loadProducts reads)
 * and GET {base}image/{name} (a solid square PNG, one colour per product) on 127.0.0.1.
 */
public final class CatalogServer {
    private static final String PRODUCTS = "{\"products\":["
            + "{\"uid\":\"1\",\"name\":\"notes.png\",\"appname\":\"Notes\",\"icontype\":\"1\","
            + "\"url\":\"https://play.google.com/store/apps/details?id=com.example.notes\"},"
            + "{\"uid\":\"2\",\"name\":\"player.png\",\"appname\":\"Player\",\"icontype\":\"1\","
            + "\"url\":\"https://play.google.com/store/apps/details?id=com.example.player\"},"
            + "{\"uid\":\"3\",\"name\":\"camera.png\",\"appname\":\"Camera\",\"icontype\":\"1\","
            + "\"url\":\"https://play.google.com/store/apps/details?id=com.example.camera\"}]}";
    private static final String[] IMAGES = {"notes.png", "player.png", "camera.png"};
    private static final int[] COLORS = {0x1E88E5, 0xE53935, 0x43A047};

    private static String baseUrl;

    private CatalogServer() {
    }

    /** Starts the server once, on a free port, and returns its base URL (ends with "/catalog/"). */
    public static synchronized String start() throws IOException {
        if (baseUrl == null) {
            final ServerSocket serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try (Socket socket = serverSocket.accept()) {
                            answer(socket);
                        } catch (IOException e) {
                            // One failed exchange does not stop the server.
                        }
                    }
                }
            }, "CatalogServer");
            thread.setDaemon(true);
            thread.start();
            baseUrl = "http://127.0.0.1:" + serverSocket.getLocalPort() + "/catalog/";
        }
        return baseUrl;
    }

    private static void answer(Socket socket) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
        String requestLine = reader.readLine();
        String line;
        while ((line = reader.readLine()) != null && !line.isEmpty()) {
            // The headers are not needed.
        }
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        String path = parts.length > 1 ? parts[1] : "";
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        byte[] body = null;
        String type = null;
        if (path.equals("/catalog/getdata.php")) {
            body = PRODUCTS.getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        } else if (path.startsWith("/catalog/image/")) {
            String name = path.substring("/catalog/image/".length());
            for (int i = 0; i < IMAGES.length; i++) {
                if (IMAGES[i].equals(name)) {
                    body = solidPng(48, COLORS[i]);
                    type = "image/png";
                }
            }
        }
        OutputStream out = socket.getOutputStream();
        String status = body == null ? "404 Not Found" : "200 OK";
        if (body == null) {
            body = new byte[0];
            type = "text/plain";
        }
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    /** A size x size PNG of one RGB colour. */
    static byte[] solidPng(int size, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter type: none
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xFF);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();

        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream ihdr = new DataOutputStream(header);
        ihdr.writeInt(size);
        ihdr.writeInt(size);
        ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", packed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] typeBytes = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
