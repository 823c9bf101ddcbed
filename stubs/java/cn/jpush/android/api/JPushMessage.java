/* Stand-in for the JPush SDK's JPushMessage: the result of a tag, alias or mobile-number operation, handed on whole
   by the app's receiver (no push service here produces one). */
package cn.jpush.android.api;

public class JPushMessage {
}
