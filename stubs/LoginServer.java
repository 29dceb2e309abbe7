// Stand-in for the site's login.php, on HTTPS port 443. Args: mobile:password:name…
import com.sun.net.httpserver.*;
import java.net.*;
import java.util.*;

public class LoginServer {

    public static void main(String[] args) throws Exception {
        System.setProperty("javax.net.ssl.keyStore", "stubs/app-service.p12");
        System.setProperty("javax.net.ssl.keyStorePassword", "changeit");
        Map<String, String> names = new HashMap<>();
        for (String a : args) names.put("mobile=" + a.substring(0, a.lastIndexOf(':')).replaceFirst(":", "&password="), a.substring(a.lastIndexOf(':') + 1));
        HttpsServer server = HttpsServer.create(new InetSocketAddress(443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(javax.net.ssl.SSLContext.getDefault()));
        server.createContext("/login.php", x -> {
            String name = names.get(URLDecoder.decode(new String(x.getRequestBody().readAllBytes(), "UTF-8"), "UTF-8"));
            String reply = name == null ? "{\"success\":0,\"message\":\"Wrong mobile or password\"}"
                    : "{\"success\":1,\"token\":\"" + UUID.randomUUID() + "\",\"name\":\"" + name + "\"}";
            x.sendResponseHeaders(200, 0);
            x.getResponseBody().write(reply.getBytes("UTF-8"));
            x.close();
        });
        server.start();
        System.out.println("ready");
    }
}
