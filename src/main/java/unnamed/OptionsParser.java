package unnamed;

import java.io.IOException;

public class OptionsParser {

    public static ArgReader.ArgSpec flagKeys;

    static {
        // Each key's position is its case number below, so "s" is 0 and "hd" is 5.
        flagKeys = ArgReader.ArgSpec.of("s", "e", "o", "nm", "m", "hd");
    }

    public static ParseResult parse(ArgReader reader, ParseContext context) throws IOException {
        boolean help = false;
        String path = null;

        ArgToken num = null;
        ArgToken match = null;
        ArgToken contains = null;

        ParseResult.ParseArgument src = null;
        // A repeated key keeps its last value. Unknown keys are skipped. Options not given stay
        // null, or false for help.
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
                    src = ParseResult.ParseArgument.fromId(reader.nextInt());
                    break;
                case 5:
                    help = reader.nextBoolean();
                    break;
                default:
                    reader.skip();
                    break;
            }
        }

        return new ParseResult(path, src, num, match, contains, help);
    }
}
