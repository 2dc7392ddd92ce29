/*
 * Keeps parameters as an insertion-ordered map from a name to a list of values, so a name may
 * repeat. Iterating flattens the map into one name/value pair per value, in key insertion order.
 */
package app.net;

import com.koushikdutta.async.http.BasicNameValuePair;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class ParameterMap extends LinkedHashMap<String, List<String>> implements Iterable<BasicNameValuePair> {
    public List createList() {
        return new ArrayList();
    }

    @Override
    public final Iterator<BasicNameValuePair> iterator() {
        // Pairs are collected into a new list first, so later changes to the map do not affect an
        // iterator already handed out. A key mapped to a null list throws NullPointerException.
        ArrayList arrayList = new ArrayList();
        for (String str : keySet()) {
            for (String str2 : get(str)) {
                arrayList.add(new BasicNameValuePair(str, str2));
            }
        }
        return arrayList.iterator();
    }
}
