package lll.Loc;

/**
 * A segment from its stern to its bow.
 */
public class Rod {
	Loc stern,bow;

	public Rod(Loc stern,Loc bow) {
		this.stern=stern;
		this.bow=bow;
	}

	public Loc stern() {
		return stern;
	}
	public Loc bow() {
		return bow;
	}
	public float length() {
		return (float)Math.sqrt(sq(bow.x-stern.x)+sq(bow.y-stern.y)+sq(bow.z-stern.z));
	}
	/**
	 * The unit vector from stern to bow.
	 */
	public Loc fore() {
		return new Loc(bow.x-stern.x,bow.y-stern.y,bow.z-stern.z).scale(1/length());
	}
	static float sq(float f) {
		return f*f;
	}
}
