/*
 * Reads the IntsParam annotation on a parameter target and emits one ParamValue named "ints" per
 * array element, in array order. An empty array yields an empty list.
 */
package app.route.param;

import java.util.ArrayList;
import java.util.List;

import params.ParamParser;
import params.ParamTarget;
import params.ParamValue;

public class IntsParamParser extends ParamParser {
    @Override
    public List<ParamValue> parse(ParamTarget ref) {
        List<ParamValue> list = new ArrayList<>();
        IntsParam anno = ref.getAnnotation(IntsParam.class);
        for (int v : anno.ints()) {
            list.add(ParamValue.of("ints", v));
        }
        return list;
    }
}
