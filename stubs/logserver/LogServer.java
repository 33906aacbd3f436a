/*
 * Stand-in for the game's crash-log server. Run: java stubs/logserver/LogServer.java PORT
 * Takes POST /x/2/client/log, decodes the form (did, crash_type, content), appends each report to
 * reports.log, prints it and answers 200 with the number of reports it holds.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

public class LogServer {
    public static void main(String[] args) throws IOException {
        final List<String> reports = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/x/2/client/log", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                StringBuilder report = new StringBuilder();
                for (String pair : body.split("&")) {
                    String[] field = pair.split("=", 2);
                    report.append(URLDecoder.decode(field[0], StandardCharsets.UTF_8)).append(": ")
                            .append(field.length > 1 ? URLDecoder.decode(field[1], StandardCharsets.UTF_8) : "").append('\n');
                }
                byte[] answer;
                synchronized (reports) {
                    reports.add(report.toString());
                    Files.write(Paths.get("reports.log"), (report + "\n").getBytes(StandardCharsets.UTF_8),
                            StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                    System.out.println("report " + reports.size() + ":\n" + report);
                    answer = String.valueOf(reports.size()).getBytes(StandardCharsets.UTF_8);
                }
                exchange.sendResponseHeaders(200, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            }
        });
        server.start();
        System.out.println("crash-log server on port " + args[0]);
    }
}
