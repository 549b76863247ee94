/*
 * Holds an address as four public text fields, none set by default.
 */
package unnamed;

public class AddressInfo {
    public String province;
    public String city;
    public String district;
    public String street;
}
