// Stand-in for firebase-abt's FirebaseABTesting (not served), under the obfuscated name app/remoteconfig2 holds; no member is called.
package l8;

public class c_2 {
}
