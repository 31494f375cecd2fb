/*
 * ClassCastException subclass that carries only an optional message.
 */
package xc

class h_2 : ClassCastException {
    constructor(s: String?) : super(s)
}
