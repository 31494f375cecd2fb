/*
 * Base for classes that report an int message type through messageType().
 */
package app.push;

public abstract class MessageTypeProvider {

    public abstract int messageType();
}
