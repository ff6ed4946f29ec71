/*
 * Turns a JSON object's "name" field into script calls: the text is split on semicolons, each
 * piece is classified by ScriptType.parse, and pieces typed None are dropped. Each kept call gets
 * its arguments from the text between its outermost parentheses. applyTrackingId then saves a key
 * and value to TidStore when a call has exactly three arguments led by "tid".
 */
package app.script;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import runtime.AppRuntime;
import store.TidStore;

public class ScriptCall {
    public String[] args;
    public String name;
    public ScriptType type;

    public static List<ScriptCall> parseAll(JSONObject jsonObject) {
        ArrayList arrayList = new ArrayList();
        if (jsonObject == null) {
            return arrayList;
        }
        String[] names = splitNames(jsonObject.optString("name", ""));
        if (names == null) {
            return arrayList;
        }
        for (String name : names) {
            ScriptType type = ScriptType.parse(name);
            if (type != ScriptType.None) {
                ScriptCall scriptCall = new ScriptCall(name, type);
                scriptCall.args = parseArgs(name);
                arrayList.add(scriptCall);
            }
        }
        return arrayList;
    }

    public static String[] splitNames(String str) {
        if (!TextUtils.isEmpty(str)) {
            // A missing or empty name yields null rather than an empty array, which parseAll
            // treats as no calls.
            return str.split(";");
        }
        return null;
    }

    // Extracts the quoted arguments between the outer parentheses.
    public static String[] parseArgs(String str) {
        ArrayList arrayList = new ArrayList<>();
        int indexOf = str.indexOf('(');
        int lastIndexOf = str.lastIndexOf(')');
        // No opening or closing parenthesis, or a closing one before the opening one, gives null
        // instead of an array.
        if (indexOf == -1 || lastIndexOf == -1 || lastIndexOf <= indexOf) {
            return null;
        }
        // Splitting on quote-comma-quote and then stripping leftover quotes turns f('a', 'b') into
        // a and b; empty parentheses give one empty argument.
        for (String str2 : str.substring(indexOf + 1, lastIndexOf).split("' *, *'", -1)) {
            arrayList.add(str2.trim().replaceAll("'", "").replaceAll("\"", ""));
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    public ScriptType getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    public String[] getArgs() {
        return this.args;
    }

    public ScriptCall(String str) {
        this.name = str;
    }

    public static void applyTrackingId(ScriptCall scriptCall) {
        String[] strArr = scriptCall.args;
        if (strArr.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", strArr[0])) {
            TidStore tidStore = TidStore.getInstance(AppRuntime.getInstance().getContext());
            if (!TextUtils.isEmpty(strArr[1]) && !TextUtils.isEmpty(strArr[2])) {
                tidStore.save(strArr[1], strArr[2]);
            }
        }
    }

    public ScriptCall(String str, ScriptType scriptType) {
        this.name = str;
        this.type = scriptType;
    }
}
