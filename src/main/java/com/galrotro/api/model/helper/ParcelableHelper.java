/*
 * Static helpers that put maps, nullable polymorphic lists and sets into an Android Parcel and
 * take them back out, plus conversion of a whole Parcelable to and from a byte array. Maps are
 * written as a key list followed by a value list, and each read method expects the exact layout
 * its matching write method produced, so callers must pair them and keep the same call order on
 * both sides. Polymorphic lists tag each item with its class name, and reading resolves that name
 * to the class's CREATOR through reflection, cached in a shared concurrent map.
 */
package com.galrotro.api.model.helper;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ParcelableHelper {

    /**
     * Caches CREATOR objects by fully qualified class name so the reflective lookup runs once per
     * class; the concurrent map tolerates lookups from several threads at once.
     */
    private static final Map<String, Parcelable.Creator<?>> CREATOR_LOOKUP = new ConcurrentHashMap<>();

    private ParcelableHelper() {}

    public static Map<String, String> readStringMap(Parcel in) {
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<String> vals = new ArrayList<>();

        in.readStringList(keys);
        in.readStringList(vals);

        Map<String, String> map = new HashMap<>(keys.size());
        int i = 0;
        // Pairs the key and value at the same position, which holds because writeStringMap took
        // keySet and values from one map, and the standard map types iterate both in matching
        // order.
        for (String k : keys) {
            map.put(k, vals.get(i));
            i++;
        }

        return map;
    }

    public static void writeStringMap(Parcel out, Map<String, String> map) {
        // A null map is written as two null lists so the reader still finds the two list entries
        // it expects.
        if (map == null) {
            // write empty lists
            out.writeStringList(null);
            out.writeStringList(null);
            return;
        }

        Set<String> keys = map.keySet();
        Collection<String> values = map.values();

        out.writeStringList(new ArrayList<>(keys));
        out.writeStringList(new ArrayList<>(values));
    }

    public static <V extends Parcelable> void writeTypedMap(Parcel out, Map<String, V> map) {
        if (map == null) {
            // write empty lists
            out.writeStringList(null);
            out.writeTypedList(null);
            return;
        }

        Set<String> keys = map.keySet();
        Collection<V> values = map.values();

        out.writeStringList(new ArrayList<>(keys));
        // writeTypedList writes each value's fields without its class name, so readTypedMap needs
        // a Creator for the one concrete value type.
        out.writeTypedList(new ArrayList<>(values));
    }

    public static void writePolymorphicMap(final Parcel dest, final Map<String, Parcelable> map) {
        Set<String> keys = map.keySet();
        Collection<Parcelable> values = map.values();
        dest.writeStringList(new ArrayList<>(keys));
        // Values go through writePolymorphicList so each keeps its own class name, letting one map
        // mix Parcelable types and still be read with readPolymorphicMap.
        writePolymorphicList(dest, new ArrayList<>(values));
    }

    public static <V extends Parcelable> void writeTypedLongMap(Parcel out, Map<Long, V> map) {
        Set<Long> keys = map.keySet();
        Collection<V> values = map.values();

        out.writeList(new ArrayList<>(keys));
        out.writeTypedList(new ArrayList<>(values));
    }

    public static <V extends Parcelable> Map<String, V> readTypedMap(Parcel in, Parcelable.Creator<V> c) {
        List<String> keys = new ArrayList<>();
        in.readStringList(keys);

        ArrayList<V> values = in.createTypedArrayList(c);

        Map<String, V> map = new HashMap<>(keys.size());
        int i = 0;
        for (String k : keys) {
            map.put(k, values.get(i));
            i++;
        }

        return map;
    }

    public static HashMap<String, Parcelable> readPolymorphicMap(final Parcel in) {
        List<String> keys = new ArrayList<>();
        in.readStringList(keys);

        List<Parcelable> values = (List<Parcelable>) createPolymorphicList(in);
        // A negative count from the value list means it was written as null, and the whole map is
        // then returned as null rather than empty.
        if (values == null) {
            return null;
        }

        int i = 0;
        HashMap<String, Parcelable> map = new HashMap<>(keys.size());
        for (String k : keys) {
            map.put(k, values.get(i));
            i++;
        }

        return map;
    }

    public static <V extends Parcelable> Map<Long, V> readTypedLongMap(Parcel in, Parcelable.Creator<V> c) {
        ArrayList<Long> keys = new ArrayList<>();
        in.readList(keys, Long.class.getClassLoader());

        ArrayList<V> values = in.createTypedArrayList(c);

        Map<Long, V> map = new HashMap<>(keys.size());
        int i = 0;
        for (Long k : keys) {
            map.put(k, values.get(i));
            i++;
        }

        return map;
    }

    public static Map<String, Map<String, String>> readMapMap(Parcel in) {

        ArrayList<String> rootKeys = new ArrayList<>();
        in.readStringList(rootKeys);

        Map<String, Map<String, String>> rootMap = new HashMap<>(rootKeys.size());

        // Each inner map was written as its own key list and value list, in the order of the root
        // key list, so one pair is consumed per root key.
        for (String rootKey : rootKeys) {
            ArrayList<String> keys = new ArrayList<>();
            ArrayList<String> vals = new ArrayList<>();

            in.readStringList(keys);
            in.readStringList(vals);

            Map<String, String> map = new HashMap<>(keys.size());
            int i = 0;
            for (String k : keys) {
                map.put(k, vals.get(i));
                i++;
            }

            rootMap.put(rootKey, map);
        }

        return rootMap;
    }

    public static void writeMapMap(Parcel out, Map<String, Map<String, String>> map) {

        Set<String> keys = map.keySet();
        // The root keys come first; the loop then writes each inner map's lists in entrySet order,
        // which must match the keySet order just written so readMapMap attaches each inner map to
        // its own root key.
        out.writeStringList(new ArrayList<>(keys));

        for (Map.Entry<String, Map<String, String>> entry : map.entrySet()) {
            Map<String, String> iMap = entry.getValue();

            Set<String> iKeys = iMap.keySet();
            Collection<String> iValues = iMap.values();

            out.writeStringList(new ArrayList<>(iKeys));
            out.writeStringList(new ArrayList<>(iValues));

        }
    }

    /**
     * HACK. The Android Parcel class has trouble writing nullable types into a
     * list, so each item is written with a presence flag and its class name.
     *
     * @param items List of parcelables to write
     */
    public static <T extends Parcelable> void writePolymorphicList(final Parcel dest,
            final List<T> items) {
        if (items == null) {
            dest.writeInt(-1);
            return;
        }
        // Layout: the count, or -1 for a null list, then per item a flag, and for a non-null item
        // its class name and own fields; for example [A, null] becomes 2, 1, A's class name, A's
        // fields, 0.
        final int N = items.size();
        int i = 0;
        dest.writeInt(N);
        while (i < N) {
            final Parcelable item = items.get(i);
            if (item != null) {
                dest.writeInt(1);
                // Class name - HACK
                dest.writeString(item.getClass().getName());
                item.writeToParcel(dest, 0);
            } else {
                dest.writeInt(0);
            }
            i++;
        }
    }

    /**
     * HACK. The Android Parcel class has trouble writing nullable types into a
     * list; reads a list written by writePolymorphicList.
     *
     * @param in Input to read list from
     */
    public static <T extends Parcelable> ArrayList<T> createPolymorphicList(Parcel in) {
        final int N = in.readInt();
        if (N < 0) {
            return null;
        }
        final ArrayList<T> items = new ArrayList<>(N);
        int i = 0;
        while (i < N) {
            // A zero flag marks a null element, which is kept as null so positions still line up
            // with the keys in readPolymorphicMap.
            if (in.readInt() != 0) {
                final String className = in.readString();
                final Parcelable.Creator<?> creator = creatorForClassName(className);
                if (creator == null) {
                    // A class that cannot be found or has no public CREATOR stops the read, since
                    // the position of every following item in the parcel would be unknown.
                    throw new RuntimeException("Unable to find CREATOR for class name: " + className);
                }
                @SuppressWarnings("unchecked")
                final
                T instance = (T) creator.createFromParcel(in);
                items.add(instance);
            } else {
                items.add(null);
            }
            i++;
        }
        return items;
    }

    /**
     * Looks up the CREATOR static field on a class via reflection
     */
    private static <T extends Parcelable> Parcelable.Creator<T> creatorForClassName(String className) {

        if (className == null) {
            return null;
        }

        // Try cache
        @SuppressWarnings("unchecked")
        Parcelable.Creator<T> c = (Parcelable.Creator<T>) CREATOR_LOOKUP.get(className);
        if (c != null) {
            return c;
        }


        // Lookup and cache if necessary
        try {
            // Class.forName resolves the name with ParcelableHelper's own class loader, and
            // getField finds only a public CREATOR, including an inherited one.
            final Class<?> cls = Class.forName(className);
            final Field f = cls.getField("CREATOR");
            f.setAccessible(true); //make sure it's visible
            c = (Parcelable.Creator<T>) f.get(null); // may race, doesn't matter
            CREATOR_LOOKUP.put(className, c);
            return c;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Any lookup failure is printed and reported as null, which createPolymorphicList turns
        // into an exception.
        return null;
    }

    /**
     * Marshall the parcelable into a byte array.
     *
     * @param p Parcelable to marshall
     * @return Flattened byte array
     */
    public static byte[] marshall(Parcelable p) {
        Parcel parcel = Parcel.obtain();
        p.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        // The pooled Parcel is recycled only after marshall has copied its bytes out.
        parcel.recycle();
        return bytes;
    }

    /**
     * Unmarshall a byte array to a parcelable object.
     *
     * @param bytes   Byte array to unmarshall
     * @param creator Creator for type
     * @return The unmarshalled object
     */
    public static <T> T unmarshall(byte[] bytes, Parcelable.Creator<T> creator) {
        final Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the copied data, so it is reset to 0;
        // without this the creator would start reading past the data.
        parcel.setDataPosition(0);
        final T t = creator.createFromParcel(parcel);
        parcel.recycle();
        return t;
    }

    public static void writeSet(
            final Set<? extends Parcelable> input,
            final Parcel parcel,
            final int flags) {
        if (input == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(input.size());
        for (final Parcelable object : input) {
            // writeParcelable stores each element's class name with its data, so readSet can
            // rebuild mixed element types given a class loader that can load them.
            parcel.writeParcelable(object, flags);
        }
    }

    public static <T extends Parcelable> Set<T> readSet(final Parcel parcel,
            final ClassLoader classLoader) {
        final int size = parcel.readInt();
        if (size == -1) {
            return null;
        }
        // Elements that turn out equal when read collapse into one, so the returned set may be
        // smaller than the written count.
        final Set<T> result = new HashSet<>(size);
        int i = 0;
        while (i < size) {
            result.add((T) parcel.readParcelable(classLoader));
            i++;
        }
        return result;
    }
}
