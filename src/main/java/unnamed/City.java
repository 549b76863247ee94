/*
 * Mutable city value; the province id is fixed at construction, while the id and name have
 * setters.
 */
package unnamed;

/**
 * A city of a province; the picker shows its name.
 */
public class City {

	private int id;
	private String name;
	private int provinceId;

	public City(int id, String name, int provinceId) {
		this.id = id;
		this.name = name;
		this.provinceId = provinceId;
	}

	public int getCityID() {
		return id;
	}

	public String getCity() {
		return name;
	}

	public void setCityID(int id) {
		this.id = id;
	}

	public void setCity(String name) {
		this.name = name;
	}

	public int getProvinceID() {
		return provinceId;
	}

	@Override
	public String toString() {
		// Returns the bare name, so widgets that render items with toString show only the name.
		return name;
	}
}
