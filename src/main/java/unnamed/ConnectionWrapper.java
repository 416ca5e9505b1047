/*
 * Adapts a Database to the Message2 interface, closing through it and turning SQL text into
 * statement objects. prepare trims the text and compares its first three characters, upper-cased,
 * against a fixed set. A match yields a BindingStatement with empty binding arrays; anything else
 * yields a DirectStatement.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;
import java.util.Objects;

public final
class ConnectionWrapper implements Message2
{
    public final
    Database connection;

    public ConnectionWrapper(Database old)
    {
        Objects.requireNonNull(old);
        connection = old;
    }

    @Override
    public
    void close()
        throws IOException
    {
        connection.close();
    }

    @Override
    public
    AbstractStatement prepare( String string )
    {
        Objects.requireNonNull( string );
        Database old = connection;
        old.getClass();
        CharSequence trimmed = StringUtils.trim( string );
        String stringCompat = trimmed.toString();
        // Text shorter than three characters after trimming cannot match any prefix and falls
        // through to a DirectStatement.
        if ( stringCompat.length() >= 3 ) {

            String substring = stringCompat.substring( 0, 3 );
            // Locale.ROOT keeps the upper-casing independent of the device locale, so the
            // comparison gives the same answer everywhere.
            String upperCase = substring.toUpperCase( Locale.ROOT );
            upperCase.getClass();

            boolean matches;
            // The hash switch only narrows the candidates; equals still decides the match, so a
            // hash collision cannot produce a false match.
            switch ( upperCase.hashCode() ) {
            case 79487:
                matches = upperCase.equals("");
                break;
            case 81978:
                matches = upperCase.equals("");
                break;
            case 85954:
                matches = upperCase.equals("");
                break;
            default:
                matches = false;
                break;
            }

            if ( matches ) {

                BindingStatement bindingStatement = new BindingStatement( old, string );

                // All five binding arrays start empty, so the statement begins with no bound
                // parameters.
                bindingStatement.bindingTypes   = new int    [ 0 ];
                bindingStatement.longBindings   = new long   [ 0 ];
                bindingStatement.doubleBindings = new double [ 0 ];
                bindingStatement.stringBindings = new String [ 0 ];
                bindingStatement.blobBindings   = new byte   [ 0 ][];
                return bindingStatement;
            }
        }
        return new DirectStatement( old, string );
    }
}
