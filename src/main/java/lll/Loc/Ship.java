package lll.Loc;

/**
 * A Tag with a height.
 */
public class Ship extends Tag {
	float height;

	public Ship(Loc stern,Loc bow,float width,float height) {
		super(stern,bow,width);
		this.height=height;
	}

	public float height() {
		return height;
	}
}
