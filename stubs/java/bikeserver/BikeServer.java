// 替身（stubs/）：运营服务器。用 JDK 的 HttpServer 回答应用请求的三个 servlet（只看路径的最后一段），
// 运营商和车辆来自一个小数据文件（stubs/bikes.csv）。
package bikeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BikeServer implements HttpHandler {
    // searchType 对应的车辆状态
    private static final Map<String, String> STATES = new HashMap<String, String>();

    static {
        STATES.put("2", "unreturned");
        STATES.put("3", "abandoned");
        STATES.put("5", "alarm");
    }

    // 运营商：operator,编号,名称,密码,余额；车辆：bike,编号,运营商,纬度,经度,电量0,电量1,停放时长,告警,状态
    private final List<String[]> operators = new ArrayList<String[]>();
    private final List<String[]> bikes = new ArrayList<String[]>();

    public static HttpServer start(int port, String dataFile) throws IOException {
        BikeServer data = new BikeServer();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] fields = line.split(",");
            if (fields[0].equals("operator")) {
                data.operators.add(fields);
            } else if (fields[0].equals("bike")) {
                data.bikes.add(fields);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", data);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080, args.length > 1 ? args[1] : "stubs/bikes.csv");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String answer = answer(path.substring(path.lastIndexOf('/') + 1), query(exchange.getRequestURI().getRawQuery()));
        byte[] body = (answer == null ? "" : answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private String answer(String servlet, Map<String, String> query) {
        if (servlet.equals("AppMchLoginServlet")) {
            String[] operator = operator(2, query.get("name"), query.get("pwd"));
            return "{\"id\":\"" + (operator == null ? "0" : operator[1]) + "\"}";
        }
        String[] operator = operator(1, query.get("id"), query.get("pwd"));
        if (servlet.equals("AppMchInfoServlet")) {
            if (operator == null) {
                return "{}";
            }
            int bikeNum = 0;
            for (String[] bike : bikes) {
                if (bike[2].equals(operator[1])) {
                    bikeNum++;
                }
            }
            return "{\"name\":\"" + operator[2] + "\",\"bikeNum\":" + bikeNum + ",\"amount\":" + operator[4] + "}";
        }
        if (servlet.equals("AppBikeQueryServlet")) {
            StringBuilder json = new StringBuilder("[");
            double dist = Double.parseDouble(query.getOrDefault("dist", "0"));
            for (String[] bike : operator == null ? new ArrayList<String[]>() : bikes) {
                if (!bike[2].equals(operator[1]) || !bike[9].equals(STATES.get(query.get("searchType")))
                        || dist > 0 && distance(bike, query) > dist) {
                    continue;
                }
                json.append(json.length() > 1 ? "," : "").append("{\"id\":\"").append(bike[1])
                        .append("\",\"lat\":\"").append(bike[3]).append("\",\"lng\":\"").append(bike[4])
                        .append("\",\"power0\":\"").append(bike[5]).append("\",\"power1\":\"").append(bike[6])
                        .append("\",\"stop\":\"").append(bike[7]).append("\",\"alert\":\"").append(bike[8]).append("\"}");
            }
            return json.append("]").toString();
        }
        return null;
    }

    // 按编号（key=1）或名称（key=2）和密码找运营商
    private String[] operator(int key, String value, String password) {
        for (String[] operator : operators) {
            if (operator[key].equals(value) && operator[3].equals(password)) {
                return operator;
            }
        }
        return null;
    }

    // 车辆到查询中心点（lat、lng）的球面距离，米
    private static double distance(String[] bike, Map<String, String> query) {
        double lat1 = Math.toRadians(Double.parseDouble(bike[3]));
        double lat2 = Math.toRadians(Double.parseDouble(query.get("lat")));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(query.get("lng")) - Double.parseDouble(bike[4]));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), "utf-8"), URLDecoder.decode(pair.substring(eq + 1), "utf-8"));
            }
        }
        return query;
    }
}
