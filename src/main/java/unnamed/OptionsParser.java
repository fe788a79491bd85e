/*
 * Reads a series of named entries from an ArgReader and gathers them into one TrimPathModel. Each
 * name's position in flagKeys picks its switch case: three values go through ValueParser, and the
 * others are read as a string, an int mapped by Type.fromId, and a boolean. Unknown names are
 * skipped, and any field not seen stays null or false.
 */
package unnamed;

import java.io.IOException;

public class OptionsParser {

    public static ArgReader.ArgSpec flagKeys;

    static {
        // The order of these keys must match switch cases 0 to 5 in parse.
        flagKeys = ArgReader.ArgSpec.of("s", "e", "o", "nm", "m", "hd");
    }

    public static TrimPathModel parse(ArgReader reader, ParseContext context) throws IOException {
        boolean help = false;
        String path = null;

        ValueRegistry num = null;
        ValueRegistry match = null;
        ValueRegistry contains = null;

        TrimPathModel.Type src = null;
        // If a name repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            int index = reader.selectName(flagKeys);
            switch (index) {
                case 0:
                    num = ValueParser.parseValue(reader, context, false);
                    break;
                case 1:
                    match = ValueParser.parseValue(reader, context, false);
                    break;
                case 2:
                    contains = ValueParser.parseValue(reader, context, false);
                    break;
                case 3:
                    path = reader.nextString();
                    break;
                case 4:
                    src = TrimPathModel.Type.fromId(reader.nextInt());
                    break;
                case 5:
                    help = reader.nextBoolean();
                    break;
                default:
                    reader.skip();
                    break;
            }
        }

        return new TrimPathModel(path, src, num, match, contains, help);
    }
}
