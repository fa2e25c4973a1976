package lll.Loc;

/**
 * A point, or a vector from the origin.
 */
public class Loc {
	public float x,y,z;

	public Loc() {
	}
	public Loc(float x,float y,float z) {
		move(x,y,z);
	}

	public Loc move(float x,float y,float z) {
		this.x=x;
		this.y=y;
		this.z=z;
		return this;
	}
	public Loc shift(float dx,float dy,float dz) {
		return move(x+dx,y+dy,z+dz);
	}
	/**
	 * Sets the point rad away from the origin at latitude lat and longitude lng, z being the axis.
	 */
	public Loc movePolar(float rad,float lat,float lng) {
		float c=rad*(float)Math.cos(lat);
		return move(c*(float)Math.cos(lng),c*(float)Math.sin(lng),rad*(float)Math.sin(lat));
	}
	public Loc scale(float s) {
		return new Loc(x*s,y*s,z*s);
	}
}
