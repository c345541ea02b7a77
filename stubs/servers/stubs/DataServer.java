// Stands in for the app's data backend (the PHP pages on data.example, datos.example, coordenadas.example, ...):
// any path takes the POST body as one SQL statement, runs it on SQLite and answers a JSON array of row
// objects whose values are strings; an SQL error answers 500 with the message.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataServer {
    static final Path DIR = Path.of("stubs/servers/stubs");

    private final HttpServer http;
    private final Connection db;

    private DataServer(int port) throws IOException, SQLException {
        db = DriverManager.getConnection("jdbc:sqlite::memory:");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1:port with the schema and the seed data. */
    public static DataServer start(int port) throws IOException, SQLException {
        DataServer s = new DataServer(port);
        s.reset();
        s.loadSeed(DIR.resolve("seed.txt"));
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        try {
            db.close();
        } catch (SQLException e) {
            // nothing to do
        }
    }

    /** Runs one parameterised statement (for tests setting up their rows). */
    public synchronized void exec(String sql, Object... params) throws SQLException {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) ps.setObject(i + 1, params[i]);
            ps.execute();
        }
    }

    /** Drops every table and creates the empty schema again (no seed). */
    public synchronized void reset() throws IOException, SQLException {
        List<String> tables = new ArrayList<>();
        try (Statement st = db.createStatement();
             ResultSet rs = st.executeQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%'")) {
            while (rs.next()) tables.add(rs.getString(1));
        }
        try (Statement st = db.createStatement()) {
            for (String t : tables) st.executeUpdate("DROP TABLE \"" + t.replace("\"", "\"\"") + "\"");
            StringBuilder sql = new StringBuilder();
            for (String line : Files.readAllLines(DIR.resolve("schema.sql"), StandardCharsets.UTF_8)) {
                if (!line.trim().startsWith("--")) sql.append(line).append('\n');
            }
            for (String stmt : sql.toString().split(";")) {
                if (!stmt.isBlank()) st.executeUpdate(stmt);
            }
        }
    }

    /** Loads a seed file: "@table | col | ..." lines start a table, the lines after it are rows. */
    synchronized void loadSeed(Path file) throws IOException, SQLException {
        String insert = null;
        int columns = 0;
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            for (int i = 0; i < f.length; i++) f[i] = f[i].trim();
            if (f[0].startsWith("@")) {
                columns = f.length - 1;
                insert = "INSERT INTO " + f[0].substring(1) + " (" + String.join(", ", Arrays.copyOfRange(f, 1, f.length))
                        + ") VALUES (" + "?, ".repeat(columns - 1) + "?)";
            } else if (insert == null || f.length != columns) {
                throw new IOException("bad seed line: " + line);
            } else {
                exec(insert, (Object[]) f);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String sql = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String body;
        try {
            body = query(sql);
        } catch (SQLException e) {
            status = 500;
            body = String.valueOf(e.getMessage());
        }
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (status == 200 ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Runs the statement; a query gives its rows as JSON, anything else gives []. */
    synchronized String query(String sql) throws SQLException {
        try (Statement st = db.createStatement()) {
            if (!st.execute(sql)) return "[]";
            try (ResultSet rs = st.getResultSet()) {
                ResultSetMetaData md = rs.getMetaData();
                StringBuilder sb = new StringBuilder("[");
                while (rs.next()) {
                    if (sb.length() > 1) sb.append(',');
                    sb.append('{');
                    for (int i = 1; i <= md.getColumnCount(); i++) {
                        if (i > 1) sb.append(',');
                        json(sb, md.getColumnLabel(i));
                        sb.append(':');
                        json(sb, rs.getString(i));
                    }
                    sb.append('}');
                }
                return sb.append(']').toString();
            }
        }
    }

    private static void json(StringBuilder sb, String s) {
        if (s == null) {
            sb.append("null");
            return;
        }
        sb.append('"');
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        sb.append('"');
    }
}
