/*
 * Binds one list item type to a layout id and decides, through matches, which objects it handles.
 * getLayoutId returns the constructor's type, and stable ids are never reported.
 */
package refresh;

import com.android.baselib.network.protocol.BaseType;

import app.ui.list.ListItemBinder;

public abstract class TypeMatcher<T>
	implements ListItemBinder<T> {
	public boolean exactMatch = false;
	public int type;
	public Class<?> targetType;

	public TypeMatcher( int type, Class<?> targetType ) { this.type = type; this.targetType = targetType; }

	public TypeMatcher( int type, Class<?> targetType, boolean exactMatch ) {
		this( type, targetType );
		this.exactMatch = exactMatch;
	}
	@Override public int getLayoutId() {
		return type;
	}
	@Override public boolean hasStableIds() {
		return false;
	}

	/**
	 * A BaseType matches when getType() returns targetType itself. Any other object needs exactly
	 * that runtime class, so a subclass fails, and obj must not be null. The type argument is not
	 * read.
	 */
	@Override public boolean matches( Object obj, int type ) {
		if ( obj instanceof BaseType ) {
			BaseType item = ( BaseType ) obj;
			return item.getType() == targetType;
		}
		return obj.getClass() == targetType;
	}


}
