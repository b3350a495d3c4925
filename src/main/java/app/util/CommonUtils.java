package app.util;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzbfa;
import com.google.android.gms.internal.ads.zzej;
import com.google.android.gms.internal.ads.zzel;

import d.c.a.c.g_2;
import d.d.b.a.c.a_2;

public class CommonUtils {

    /**
     * Returns (t - a) * b + clamp with no range limit; lerp(5, 2, 3, 1) gives 10.
     */
    public static float lerp(float t, float a, float b, float clamp) {
        return (t - a) * b + clamp;
    }

    public static int sumInts(int a, int b, int c, int d) {
        return g_2.a(a) + b + c + d;
    }

    public static int sumBoxedInt(Integer box, int a, int b) {
        return zzbfa.zzq(a, box) + b;
    }

    public static int sumBoxedLong(Long box, int a, int b) {
        return zzbfa.zzd(a, box) + b;
    }

    /**
     * A null obj counts as the text "null", so lengthPlus(null, 1) is 5.
     */
    public static int lengthPlus(Object obj, int i) {
        return String.valueOf(obj).length() + i;
    }

    /**
     * The exception is returned, not thrown, and carries neither the tag nor the cause.
     */
    public static RemoteException createRemoteException(String tag, Throwable cause) {
        zzane.zzb(tag, cause);
        return new RemoteException();
    }

    /**
     * The parcel is recycled here, so the caller must not touch it after this returns.
     */
    public static a_2 readBinderInterface(Parcel parcel) {
        a_2 proxy = a_2.a_3.a(parcel.readStrongBinder());
        parcel.recycle();
        return proxy;
    }

    public static String appendExceptionLabel(RecyclerView rv, StringBuilder sb) {
        sb.append(rv.exceptionLabel());
        return sb.toString();
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatObject(String prefix, Object obj) {
        return prefix + obj;
    }

    public static String concatWithSuffix(String prefix, Object obj, String suffix) {
        return prefix + obj + suffix;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * These append helpers change the caller's builder and return its whole contents, not only the
     * added part.
     */
    public static String appendWithChar(StringBuilder sb, Object obj, char ch) {
        sb.append(obj);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendObject(StringBuilder sb, Object obj, String suffix) {
        sb.append(obj);
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String part1, String part2) {
        sb.append(part1);
        sb.append(part2);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String tag) {
        return new StringBuilder().append(tag);
    }

    public static StringBuilder buildString(String a, int b, String tail) {
        return new StringBuilder().append(a).append(b).append(tail);
    }

    public static StringBuilder buildStringWide(String a, int b, String c, int d, String tail) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(tail);
    }

    public static void writeInterface(zzej connection, IInterface service, int txCode) throws RemoteException {
        Parcel parcel = connection.obtainAndWriteInterfaceToken();
        zzel.zza(parcel, service);
        connection.transactAndReadExceptionReturnVoid(txCode, parcel);
    }

    /**
     * obj must be non-null; the builder is changed in place and nothing is returned.
     */
    public static void appendHash(Object obj, StringBuilder sb, String sep) {
        sb.append(obj.hashCode());
        sb.append(sep);
        sb.toString();
    }

    public static void checkConcatInt(String label, int value) {
        String s = label + value;
    }

    public static String concatIntReturn(String label, int value) {
        return label + value;
    }

    public static StringBuilder newBuilderWith(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static void checkConcatObject(String tag, Object obj) {
        String s = tag + obj;
    }

    public static void checkConcat(String tag, String msg) {
        String s = tag + msg;
    }
}
