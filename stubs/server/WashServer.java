/*
 * Stand-in for the car-wash shop's server (the endpoints in ky.bai.utils.HttpPath), the weather
 * service and the SMS gateway, which can't be had here. A small working replacement on the JDK
 * alone: it keeps its own state, loaded at start from seed.txt beside it, and answers the app's
 * requests as ../shared/PROTOCOL.md describes them. The app reaches it through the JVM's proxy
 * setting (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), whatever host its URLs name.
 *
 * Start: java stubs/server/WashServer.java [port]   (port 18090 when none is given)
 * SMS: the last code sent to a number is printed here and answered to /smsInbox?mobile=NUMBER.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class WashServer {
	static final int PAGE = 10;
	static final long DAY = 24L * 3600 * 1000;
	static final long CODE_LIFE = 10 * 60 * 1000;
	static final SecureRandom RANDOM = new SecureRandom();

	static class Shop {
		int washID;
		String washCode, pass, name, address, tel, bankName, bankOwner, bankNum, image, ma, lastLogin = "", curLogin = "";
		double jd, wd, balance;
		long lastTake;
		List<String[]> services = new ArrayList<>();
		Set<String> oldMas = new HashSet<>();
	}

	static class Order {
		String orderId, carMobile, state, createTime, overTime, serialNum, code;
		int washID, carId;
		double pay;
		List<String[]> services = new ArrayList<>();
	}

	static class Take {
		int id, washID;
		double money;
		String time, state;
	}

	static final Map<String, Shop> shops = new LinkedHashMap<>();
	static final List<Order> orders = new ArrayList<>();
	static final List<Take> takes = new ArrayList<>();
	static final List<String[]> pictures = new ArrayList<>();
	static final Map<String, String[]> weather = new HashMap<>();
	static final Map<String, String[]> sms = new HashMap<>();
	static String[] version;

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18090;
		load(Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.txt"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", WashServer::handle);
		server.start();
		System.out.println("WashServer listening on 127.0.0.1:" + port);
	}

	static void load(Path seed) throws IOException {
		for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.startsWith("#")) continue;
			String[] f = line.split("\\|", -1);
			switch (f[0]) {
			case "shop": {
				Shop s = new Shop();
				s.washID = Integer.parseInt(f[1]);
				s.washCode = f[2];
				s.pass = f[3];
				s.name = f[4];
				s.address = f[5];
				s.jd = Double.parseDouble(f[6]);
				s.wd = Double.parseDouble(f[7]);
				s.tel = f[8];
				s.balance = Double.parseDouble(f[9]);
				s.bankName = f[10];
				s.bankOwner = f[11];
				s.bankNum = f[12];
				s.image = f[13];
				for (String sv : f[14].split(";")) {
					if (!sv.isEmpty()) s.services.add(sv.split(":"));
				}
				shops.put(s.washCode, s);
				break;
			}
			case "order": {
				Order o = new Order();
				o.orderId = f[1];
				o.washID = Integer.parseInt(f[2]);
				o.carId = Integer.parseInt(f[3]);
				o.carMobile = f[4];
				o.state = f[5];
				o.createTime = f[6];
				o.overTime = f[7];
				o.pay = Double.parseDouble(f[8]);
				o.serialNum = f[9];
				o.code = f[10];
				orders.add(o);
				break;
			}
			case "service":
				order(f[1]).services.add(new String[] { f[2], f[3], f[4], f[5], f[6] });
				break;
			case "take": {
				Take t = new Take();
				t.id = Integer.parseInt(f[1]);
				t.washID = Integer.parseInt(f[2]);
				t.money = Double.parseDouble(f[3]);
				t.time = f[4];
				t.state = f[5];
				takes.add(t);
				for (Shop s : shops.values()) {
					if (s.washID == t.washID) s.lastTake = Math.max(s.lastTake, parse(t.time));
				}
				break;
			}
			case "picture":
				pictures.add(f);
				break;
			case "weather":
				weather.put(f[1], f);
				break;
			case "version":
				version = f;
				break;
			default:
				throw new IOException("unknown seed row: " + line);
			}
		}
	}

	static Order order(String orderId) {
		for (Order o : orders) {
			if (o.orderId.equals(orderId)) return o;
		}
		return null;
	}

	static Shop shopById(String washID) {
		for (Shop s : shops.values()) {
			if (String.valueOf(s.washID).equals(washID)) return s;
		}
		return null;
	}

	/** null when the login is current; "1000" when it is an older login of that shop; else invalid. */
	static String login(Shop shop, String ma, String invalid) {
		if (shop == null || shop.ma == null || ma == null) return invalid;
		if (shop.ma.equals(ma)) return null;
		return shop.oldMas.contains(ma) ? "1000" : invalid;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static long parse(String time) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
		} catch (java.text.ParseException e) {
			throw new IllegalArgumentException(time);
		}
	}

	static String code() {
		return String.format("%06d", RANDOM.nextInt(1000000));
	}

	static void sendSms(String mobile, String code) {
		sms.put(mobile, new String[] { code, String.valueOf(System.currentTimeMillis()) });
		System.out.println("SMS to " + mobile + ": " + code);
	}

	static String money(double d) {
		return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0);
	}

	static String el(String tag, Object value) {
		String v = String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		return "<" + tag + ">" + v + "</" + tag + ">";
	}

	static String ok(String v) {
		return "<result>" + el("success", v) + "</result>";
	}

	static String err(String v) {
		return "<result>" + el("error", v) + "</result>";
	}

	static String orderXml(Order o) {
		return "<Order>" + el("orderId", o.orderId) + el("carId", o.carId) + el("orderState", o.state)
				+ el("createTime", o.createTime) + el("overTime", o.overTime) + el("orderPay", money(o.pay))
				+ el("orderSerialNum", o.serialNum) + el("washName", shopById(String.valueOf(o.washID)).name)
				+ el("carMobile", o.carMobile) + "</Order>";
	}

	static <T> List<T> page(List<T> all, String pageNum) {
		int p = pageNum == null || pageNum.isEmpty() ? 0 : Integer.parseInt(pageNum);
		int from = Math.min(all.size(), Math.max(0, p) * PAGE);
		return all.subList(from, Math.min(all.size(), from + PAGE));
	}

	static double distance(double lat1, double lng1, double lat2, double lng2) {
		double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * r * Math.asin(Math.sqrt(a));
	}

	static void handle(HttpExchange ex) throws IOException {
		byte[] body;
		String type = "text/xml; charset=UTF-8";
		int status = 200;
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			if (path.endsWith(".png")) {
				body = png(path.hashCode());
				type = "image/png";
			} else {
				String text;
				synchronized (WashServer.class) {
					text = answer(path.substring(path.lastIndexOf('/') + 1), q);
				}
				if (text == null) {
					status = 404;
					text = "not found: " + path;
				} else if (text.startsWith("{")) {
					type = "application/json; charset=UTF-8";
				} else if (!text.startsWith("<")) {
					type = "text/plain; charset=UTF-8";
				}
				body = text.getBytes(StandardCharsets.UTF_8);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}

	static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw == null) return q;
		for (String pair : raw.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
		}
		return q;
	}

	static String answer(String endpoint, Map<String, String> q) {
		switch (endpoint) {
		case "washLogin": {
			Shop s = shops.get(q.get("washCode"));
			if (s == null || !s.pass.equals(q.get("washPass"))) {
				// the app reads an empty loginRandomMa as a failed login
				return "<result>" + el("washID", "") + el("washName", "") + el("loginRandomMa", "") + "</result>";
			}
			if (s.ma != null) s.oldMas.add(s.ma);
			s.ma = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
			s.lastLogin = s.curLogin.isEmpty() ? now() : s.curLogin;
			s.curLogin = now();
			return "<result>" + el("washID", s.washID) + el("washName", s.name) + el("loginRandomMa", s.ma) + "</result>";
		}
		case "washCenter": {
			Shop s = shops.get(q.get("washCode"));
			String bad = login(s, q.get("loginRandomMa"), "2");
			if (bad != null) return err(bad);
			return "<result><wash_info>" + el("washID", s.washID) + el("washName", s.name) + el("washJd", s.jd)
					+ el("washWd", s.wd) + el("stayMoney", money(s.balance)) + el("Address", s.address)
					+ el("Mobile", s.washCode) + el("washTel", s.tel) + el("chMess", "") + el("washCode", s.washCode)
					+ el("chMail", "") + el("washArea", "") + el("chImage", s.image) + el("chCurLogin", s.curLogin)
					+ el("LastLogin", s.lastLogin) + "</wash_info></result>";
		}
		case "washOrderList": {
			Shop s = shopById(q.get("washID"));
			String bad = login(s, q.get("loginRandomMa"), "2");
			if (bad != null) return err(bad);
			List<Order> list = new ArrayList<>();
			for (Order o : orders) {
				if (o.washID == s.washID && o.state.equalsIgnoreCase(q.get("orderState"))) list.add(o);
			}
			list.sort(Comparator.comparing((Order o) -> o.overTime).reversed());
			StringBuilder sb = new StringBuilder("<result>");
			for (Order o : page(list, q.get("pageNum"))) sb.append(orderXml(o));
			return sb.append("</result>").toString();
		}
		case "washFindServerByOrderId": {
			Shop s = shopById(q.get("washID"));
			String bad = login(s, q.get("loginRandomMa"), "2");
			if (bad != null) return err(bad);
			Order o = order(q.get("orderId"));
			StringBuilder sb = new StringBuilder("<result>");
			if (o != null && o.washID == s.washID) {
				for (String[] sv : o.services) {
					sb.append("<serverMess>").append(el("serverId", sv[0])).append(el("serverType", sv[1]))
							.append(el("serverName", sv[2])).append(el("serverPrice", sv[3]))
							.append(el("serverOldPrice", sv[4])).append("</serverMess>");
				}
			}
			return sb.append("</result>").toString();
		}
		case "getMessages": {
			boolean byWashId = q.containsKey("washID");
			Shop s = byWashId ? shopById(q.get("washID")) : shops.get(q.get("chMobile"));
			String bad = login(s, q.get(byWashId ? "loginRandomMa" : "chState"), "2");
			if (bad != null) return err(bad);
			Order o = order(q.get(byWashId ? "orderID" : "orderId"));
			if (o == null || o.washID != s.washID) return err("2");
			if (!"NoOk".equals(o.state)) return err("3");
			o.code = code();
			sendSms(o.carMobile, o.code);
			return ok("1");
		}
		case "OrderServerEnd": {
			if (q.containsKey("orderBianHao")) {
				Shop s = shops.get(q.get("chMobile"));
				String bad = login(s, q.get("userState"), "4");
				if (bad != null) return err(bad);
				Order o = order(q.get("orderBianHao"));
				if (o == null || o.washID != s.washID) return err("3");
				if ("OK".equals(o.state)) return err("5");
				if (!"NoOk".equals(o.state) || !o.code.equals(q.get("orderYuYueBianHao"))) return err("3");
				settle(s, o);
				return ok("1");
			}
			Shop s = shops.get(q.get("chMobile"));
			String bad = login(s, q.get("chState"), "7");
			if (bad != null) return err(bad);
			Order o = order(q.get("orderId"));
			if (o == null || o.washID != s.washID) return err("9");
			if (!"NoOk".equals(o.state)) return err("8");
			if (!o.code.equals(q.get("userMa"))) return err("9");
			settle(s, o);
			return ok("1");
		}
		case "serverOverCommit": {
			Shop s = shopById(q.get("washID"));
			String bad = login(s, q.get("loginRandomMa"), "2");
			if (bad != null) return err(bad);
			Order o = order(q.get("orderId"));
			if (o == null || o.washID != s.washID || !"NoOk".equals(o.state) || !o.code.equals(q.get("jieDanMa"))) {
				return err("9");
			}
			settle(s, o);
			return ok("1");
		}
		case "washFindOrderById": {
			Shop s = shopById(q.get("washID"));
			String bad = login(s, q.get("loginRandomMa"), "2");
			if (bad != null) return err(bad);
			String key = q.get("ORDERID");
			StringBuilder sb = new StringBuilder("<result>");
			for (Order o : orders) {
				if (o.washID == s.washID && (o.orderId.equals(key) || o.carMobile.equals(key))) sb.append(orderXml(o));
			}
			return sb.append("</result>").toString();
		}
		case "OrderMessByOrderId": {
			Shop s = shops.get(q.get("userTel"));
			String bad = login(s, q.get("userState"), "2");
			if (bad != null) return err(bad);
			Order o = order(q.get("orderId"));
			return "<result>" + (o != null && o.washID == s.washID ? orderXml(o) : "") + "</result>";
		}
		case "washAlipayTiXian": {
			Shop s = shops.get(q.get("washCode"));
			String bad = login(s, q.get("loginRandomMa"), "2");
			if (bad != null) return err(bad);
			long wait = s.lastTake + 7 * DAY - System.currentTimeMillis();
			String able = wait > 0 ? "距离下次提现还有" + (wait + DAY - 1) / DAY + "天！" : money(s.balance);
			return "<result>" + el("bankName", s.bankName) + el("bankNum", s.bankNum) + el("bankOwner", s.bankOwner)
					+ el("washCode", s.washCode) + el("stayMoney", money(s.balance)) + el("ableTake", able)
					+ (wait > 0 ? el("error", able) : "<success/>") + "</result>";
		}
		case "washAlipayOperate": {
			Shop s = shops.get(q.get("washCode"));
			String bad = login(s, q.get("loginRandomMa"), "2");
			if (bad != null) return err(bad);
			double amount;
			try {
				amount = Double.parseDouble(q.get("ApplyMoney"));
			} catch (RuntimeException e) {
				return err("0");
			}
			if (amount <= 0 || amount > s.balance + 1e-9 || s.lastTake + 7 * DAY > System.currentTimeMillis()) {
				return err("0");
			}
			s.balance -= amount;
			s.lastTake = System.currentTimeMillis();
			Take t = new Take();
			t.id = takes.size() + 1;
			t.washID = s.washID;
			t.money = amount;
			t.time = now();
			t.state = "TXING";
			takes.add(t);
			return ok("1");
		}
		case "washTiXianRecord": {
			Shop s = shops.get(q.get("washCode"));
			String bad = login(s, q.get("loginRandomMa"), "2");
			if (bad != null) return err(bad);
			List<Take> list = new ArrayList<>();
			for (Take t : takes) {
				if (t.washID == s.washID) list.add(t);
			}
			list.sort(Comparator.comparing((Take t) -> t.time).thenComparing(t -> t.id).reversed());
			StringBuilder sb = new StringBuilder("<result>");
			for (Take t : page(list, q.get("PageNum"))) {
				sb.append("<washTake>").append(el("ID", t.id)).append(el("washID", t.washID))
						.append(el("washName", s.name)).append(el("takeMoney", money(t.money)))
						.append(el("takeTime", t.time)).append(el("takeState", t.state)).append("</washTake>");
			}
			return sb.append("</result>").toString();
		}
		case "GetMobileIdentifyNum": {
			String mobile = q.get("userMobile");
			boolean registering = "zc".equals(q.get("operateType"));
			if (mobile == null || mobile.isEmpty() || registering == shops.containsKey(mobile)) return err("0");
			sendSms(mobile, code());
			return ok("1");
		}
		case "UserLoginPhont": {
			String mobile = q.get("userTel");
			if (shops.containsKey(mobile)) return err("3");
			String[] sent = sms.get(mobile);
			if (sent == null || !sent[0].equals(q.get("userMa"))
					|| System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFE) {
				return err("0");
			}
			sms.remove(mobile);
			Shop s = new Shop();
			s.washID = 1 + shops.values().stream().mapToInt(x -> x.washID).max().orElse(0);
			s.washCode = mobile;
			s.pass = q.get("userPass");
			s.name = q.get("userName");
			s.address = s.tel = s.bankName = s.bankOwner = s.bankNum = s.image = "";
			shops.put(mobile, s);
			return ok("1");
		}
		case "OneUserMess": {
			Shop s = shops.get(q.get("userTel"));
			String bad = login(s, q.get("userState"), "2");
			if (bad != null) return err(bad);
			return "<result>" + el("userId", s.washID) + el("userName", s.name) + el("userMobile", s.washCode)
					+ el("userCard", s.bankNum) + el("userDate", "") + el("userImage", s.image) + el("userMail", "")
					+ el("userSex", "") + el("userBeiZhu", s.address) + el("userMoney", money(s.balance))
					+ el("userLastLogin", s.lastLogin) + "</result>";
		}
		case "washChangePass": {
			String mobile = q.get("MOBILE");
			Shop s = shops.get(mobile);
			if (s == null) return err("2");
			if (!String.valueOf(q.get("PASSWORD")).equals(q.get("SURE_PWD"))) return err("24");
			String[] sent = sms.get(mobile);
			if (sent == null || !sent[0].equals(q.get("MESSAGECODE"))) return err("21");
			if (System.currentTimeMillis() - Long.parseLong(sent[1]) > CODE_LIFE) return err("23");
			sms.remove(mobile);
			s.pass = q.get("PASSWORD");
			return ok("1");
		}
		case "washAppImageCH": {
			StringBuilder sb = new StringBuilder("<result>");
			for (String set : new String[] { "HD", "GD" }) {
				String tag = "washAppImage" + set + "Info";
				sb.append("<").append(tag).append(">");
				for (String[] p : pictures) {
					if (!p[1].equals(set)) continue;
					sb.append(el("ID", p[2])).append(el("imagePath", p[3])).append(el("imageDesc", p[4]))
							.append(el("imageType", p[5])).append(el("htmlPath", p[6])).append(el("isCanClick", p[7]))
							.append(el("imageUrl", p[8])).append(el("orderId", p[9])).append(el("createTime", p[10]));
				}
				sb.append("</").append(tag).append(">");
			}
			return sb.append("</result>").toString();
		}
		case "washList": {
			final double jd = Double.parseDouble(q.get("carJd")), wd = Double.parseDouble(q.get("carWd"));
			String search = q.getOrDefault("search", "");
			List<Shop> list = new ArrayList<>();
			for (Shop s : shops.values()) {
				if (!s.services.isEmpty() && s.name.contains(search)) list.add(s);
			}
			list.sort(Comparator.comparingDouble(s -> distance(wd, jd, s.wd, s.jd)));
			StringBuilder sb = new StringBuilder("<result>");
			for (Shop s : page(list, q.get("pageNum"))) {
				sb.append("<wash>").append(el("washID", s.washID)).append(el("washName", s.name))
						.append(el("washJd", s.jd)).append(el("washWd", s.wd)).append(el("Address", s.address))
						.append(el("Mobile", s.washCode)).append(el("washTel", s.tel)).append(el("chMess", ""))
						.append(el("washImagePath", s.image)).append("<server>");
				for (String[] sv : s.services) sb.append(el("serverName", sv[0])).append(el("serverPrice", sv[1]));
				sb.append("</server></wash>");
			}
			return sb.append("</result>").toString();
		}
		case "updatePhone.xml":
			return "<update>" + el("versionCode", version[1]) + el("versionName", version[2]) + "</update>";
		case "GetMoreWeather": {
			String[] w = weather.get(q.get("cityCode"));
			if (w == null) return "{}";
			return "{\"weatherinfo\":{\"city\":\"" + w[2] + "\",\"weather1\":\"" + w[3] + "\",\"fx1\":\"" + w[4]
					+ "\",\"index_xc\":\"" + w[5] + "\",\"temp1\":\"" + w[6] + "\",\"index\":\"" + w[7] + "\"}}";
		}
		case "smsInbox": {
			String[] sent = sms.get(q.get("mobile"));
			return sent == null ? null : sent[0];
		}
		default:
			return null;
		}
	}

	/** Marks the order finished now and adds its amount to the shop's balance. */
	static void settle(Shop s, Order o) {
		o.state = "OK";
		o.overTime = now();
		s.balance += o.pay;
	}

	/** A small solid square PNG, its colour taken from the path. */
	static byte[] png(int seed) throws IOException {
		int w = 32;
		byte[] raw = new byte[w * (1 + 3 * w)];
		for (int y = 0; y < w; y++) {
			for (int x = 0; x < w; x++) {
				int i = y * (1 + 3 * w) + 1 + 3 * x;
				raw[i] = (byte) (seed >> 16);
				raw[i + 1] = (byte) (seed >> 8);
				raw[i + 2] = (byte) seed;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream idat = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0 });
		chunk(out, "IDAT", idat.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		out.write(new byte[] { (byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length });
		out.write(t);
		out.write(data);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		long c = crc.getValue();
		out.write(new byte[] { (byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c });
	}
}
