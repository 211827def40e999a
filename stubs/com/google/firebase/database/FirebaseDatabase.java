// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which no
// registry here serves. One in-memory tree per process, shared by every reference: writes apply at once,
// listeners hear of them later on the main thread, as with the real client.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    // Nested maps (children in key order) with String, Long, Double, Boolean and List leaves.
    private Object root;
    private long lastPush;
    private final List<Watch> watches = new ArrayList<>();

    private static class Watch {
        final List<String> path;
        final ValueEventListener listener;

        Watch(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    private FirebaseDatabase() {
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // Unique and in time order: microseconds since the epoch, bumped past the last key given out.
    synchronized String newKey() {
        lastPush = Math.max(System.currentTimeMillis() * 1000, lastPush + 1);
        // Real push ids are 20 characters with a random tail; these are a dash and 19 zero-padded
        // digits, which still sort by time as strings.
        return String.format(Locale.US, "-%019d", lastPush);
    }

    synchronized DataSnapshot snapshot(List<String> path) {
        Object node = root;
        for (String part : path) {
            // A path through a list ends at null here; the real database stores a list as children
            // keyed 0, 1, 2, so such a path reaches its items.
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), copy(node));
    }

    // Replaces the node at each path with its value (null removes it) and tells the listeners above or below.
    synchronized void write(Map<List<String>, Object> values) {
        for (Map.Entry<List<String>, Object> entry : values.entrySet()) {
            root = put(root, entry.getKey(), 0, toTree(entry.getValue()));
        }
        // Every watch whose path overlaps a written path is told, even when the value there is
        // unchanged; the real client raises value events only for data that changed.
        for (Watch watch : new ArrayList<>(watches)) {
            for (List<String> path : values.keySet()) {
                if (startsWith(path, watch.path) || startsWith(watch.path, path)) {
                    tell(watch);
                    break;
                }
            }
        }
    }

    synchronized void addWatch(List<String> path, ValueEventListener listener) {
        Watch watch = new Watch(path, listener);
        watches.add(watch);
        tell(watch);
    }

    synchronized void removeWatch(List<String> path, ValueEventListener listener) {
        for (Watch watch : new ArrayList<>(watches)) {
            if (watch.path.equals(path) && watch.listener == listener) {
                watches.remove(watch);
            }
        }
    }

    private void tell(final Watch watch) {
        final DataSnapshot snapshot = snapshot(watch.path);
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!watches.contains(watch)) {
                        return;
                    }
                }
                watch.listener.onDataChange(snapshot);
            }
        });
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<String, Object>();
        Object child = put(map.get(path.get(index)), path, index + 1, value);
        if (child == null) {
            map.remove(path.get(index));
        } else {
            map.put(path.get(index), child);
        }
        return map.isEmpty() ? null : map;
    }

    private static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
                map.put((String) entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        if (node instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) node) {
                list.add(copy(item));
            }
            return list;
        }
        return node;
    }

    // Turns a written value into tree form: maps as nodes (ServerValue.TIMESTAMP as this clock's epoch
    // millis), whole numbers as Long, others as Double, any other object as its bean properties.
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (ServerValue.TIMESTAMP.equals(value)) {
            return System.currentTimeMillis();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(toTree(item));
            }
            return list;
        }
        Map<String, Object> map = new TreeMap<>();
        try {
            if (value instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    map.put(String.valueOf(entry.getKey()), toTree(entry.getValue()));
                }
            } else {
                // Only public getters and is-getters are read; the real client's mapper also reads
                // public fields and honours annotations such as @Exclude, which are ignored here.
                for (Method method : value.getClass().getMethods()) {
                    String name = method.getName();
                    if (method.getParameterTypes().length > 0 || Modifier.isStatic(method.getModifiers())
                            || method.getDeclaringClass() == Object.class) {
                        continue;
                    }
                    if (name.length() > 3 && name.startsWith("get")) {
                        map.put(property(name.substring(3)), toTree(method.invoke(value)));
                    } else if (name.length() > 2 && name.startsWith("is") && method.getReturnType() == boolean.class) {
                        map.put(property(name.substring(2)), toTree(method.invoke(value)));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't write " + value.getClass().getName(), e);
        }
        map.values().removeAll(Arrays.asList((Object) null));
        return map.isEmpty() ? null : map;
    }

    private static String property(String capitalized) {
        return Character.toLowerCase(capitalized.charAt(0)) + capitalized.substring(1);
    }

    // Reads a tree value as the given type: numbers to the type's width, maps to a bean built through
    // its no-argument constructor and then its setters, by property name.
    static Object convert(Object value, Class<?> type) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == Long.class || type == long.class) {
                return number.longValue();
            }
            if (type == Integer.class || type == int.class) {
                return number.intValue();
            }
            if (type == Double.class || type == double.class) {
                return number.doubleValue();
            }
            if (type == Float.class || type == float.class) {
                return number.floatValue();
            }
        }
        // A value that neither fits the type nor is a map comes back unchanged, so a mismatch
        // shows up as a ClassCastException where the caller uses it; the real client throws
        // DatabaseException.
        if (value == null || type.isPrimitive() || type.isInstance(value) || !(value instanceof Map)) {
            return value;
        }
        try {
            Object bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String name = (String) entry.getKey();
                Method setter = null;
                for (Method method : type.getMethods()) {
                    if (method.getName().equals("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1))
                            && method.getParameterTypes().length == 1) {
                        setter = method;
                    }
                }
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getParameterTypes()[0]));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't read " + type.getName(), e);
        }
    }
}
