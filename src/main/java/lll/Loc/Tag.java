package lll.Loc;

/**
 * A Rod with a width.
 */
public class Tag extends Rod {
	float width;

	public Tag(Loc stern,Loc bow,float width) {
		super(stern,bow);
		this.width=width;
	}

	public float width() {
		return width;
	}
}
