// Part of the start: stands in for the native PC/SC client behind the console's `pcsc <Call> [json args]`
// lines. One v2 connection over RtCore's maintenance descriptor; each line calls the PcscClient method
// of that name (ListReaders, Connect "reader" 2 3, Transmit 1 2 "00A4040006F052414C5601", ...; byte
// arrays as hex strings) and prints its Result message.
package start;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.json.JSONArray;

import pcsc.PcscClient;

import ru.ralvitor.rttransport.RtCore;

final class NativeClient {
  private PcscClient client;

  void call(String call, List<Object> args) throws Exception {
    String name = Character.toLowerCase(call.charAt(0)) + call.substring(1);
    for (Method method : PcscClient.class.getDeclaredMethods()) {
      if (method.getName().equals(name) && Modifier.isPublic(method.getModifiers()) && method.getParameterCount() == args.size()) {
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
          values[i] = convert(args.get(i), method.getParameterTypes()[i]);
        }
        if (client == null) {
          client = new PcscClient(RtCore.getInstance().getMaintenance().makeNewConnectedSocketFd(), 2);
        }
        try {
          System.out.println("result " + call + " " + text(method.invoke(client, values)));
        } catch (InvocationTargetException e) {
          client = null;
          System.out.println("error " + e.getCause());
        }
        return;
      }
    }
    System.out.println("error no PC/SC call " + call + " with " + args.size() + " arguments");
  }

  void close() throws Exception {
    if (client != null) {
      client.close();
    }
  }

  private static Object convert(Object value, Class<?> type) {
    if (type == int.class) {
      return ((Number) value).intValue();
    } else if (type == byte[].class) {
      String hex = value.toString();
      byte[] bytes = new byte[hex.length() / 2];
      for (int i = 0; i < bytes.length; i++) {
        bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
      }
      return bytes;
    } else if (type == String[].class || type == int[].class) {
      JSONArray array = (JSONArray) value;
      return type == int[].class
          ? java.util.stream.IntStream.range(0, array.length()).map(array::optInt).toArray()
          : java.util.stream.IntStream.range(0, array.length()).mapToObj(array::optString).toArray(String[]::new);
    }
    return value.toString();
  }

  /** A Result message as one line: its fields by name, bytes in hex. */
  private static String text(Object value) throws Exception {
    if (value instanceof ByteString) {
      StringBuilder hex = new StringBuilder();
      for (byte b : ((ByteString) value).toByteArray()) {
        hex.append(String.format("%02X", b));
      }
      return hex.toString();
    } else if (value instanceof List) {
      StringBuilder items = new StringBuilder();
      for (Object item : (List<?>) value) {
        items.append(items.length() == 0 ? "" : ", ").append(text(item));
      }
      return "[" + items + "]";
    } else if (value instanceof MessageLite) {
      Map<String, String> fields = new TreeMap<>();
      for (Method getter : value.getClass().getDeclaredMethods()) {
        String name = getter.getName();
        if (Modifier.isPublic(getter.getModifiers()) && !Modifier.isStatic(getter.getModifiers())
            && getter.getParameterCount() == 0 && name.startsWith("get") && !name.matches(".*(Bytes|Count|Value|OrBuilder)")
            && !name.matches("get(SerializedSize|DefaultInstanceForType|ParserForType)")) {
          fields.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), text(getter.invoke(value)));
        }
      }
      return fields.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(" ", "{", "}"));
    }
    return String.valueOf(value);
  }
}
