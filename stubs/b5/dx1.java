// Stand-in for the ads SDK's player analytics event entry (element of q9.p).
package b5;

public class dx1 {
}
