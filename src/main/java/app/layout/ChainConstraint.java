/*
 * Ties one axis of a widget's layout handler to a start or end handler of its target, then sizes
 * it from that input. The constructor resolves both axes of the anchor state before it caches the
 * orientation. connect wires inputs and outputs. update derives the size by scaling the first
 * input's ratio. apply writes the handler's ratio back onto one side. In each method, orientation
 * 1 selects horizontal and any other value selects vertical.
 */
package app.layout;

import widgets.ChainInfo;
import widgets.WidgetAnchors;

class ChainConstraint extends SpecificProductState {

    /**
     * The anchor state must also be a ChainInfo, because the orientation is read through that
     * cast.
     */
    public ChainConstraint(WidgetAnchors anchorState) {
        super(anchorState);
        anchorState.horizontal.resolve();
        anchorState.vertical.resolve();
        this.orientation = ((ChainInfo) anchorState).getOrientation();
    }

    /**
     * Registers the link on both sides, so each handler lists the other.
     */
    private void linkTo(ActionBarBinding2 target) {
        this.handler.outputs.add(target);
        target.inputs.add(this.handler);
    }

    @Override
    public void apply() {
        if (((ChainInfo) this.info).getOrientation() == 1) {
            this.info.setHorizontal(this.handler.ratio);
        } else {
            this.info.setVertical(this.handler.ratio);
        }
    }

    @Override
    void resolve() {
        this.handler.resolve();
    }

    @Override
    public void update(FavoritesController removalParams) {
        // Skips work until the handler is resolvable, and again once it has resolved, so repeat
        // calls keep the size already set.
        if (!this.handler.resolvable) {
            return;
        }
        if (this.handler.resolved) {
            return;
        }
        // Reads the first input, which connect registers as the target's start or end handler; on
        // an empty list this throws IndexOutOfBoundsException.
        ActionBarBinding2 targetItem = this.handler.inputs.get(0);
        ChainInfo chainData = (ChainInfo) this.info;
        // Adding 0.5 before truncating rounds to the nearest integer for non-negative products,
        // e.g. ratio 10 and scale 0.37 give 3.7 + 0.5 = 4.2, stored as 4.
        int resolvedValue = (int) ((targetItem.ratio * chainData.getScale()) + 0.5f);
        this.handler.setSize(resolvedValue);
    }

    @Override
    boolean isDirect() {
        return false;
    }

    @Override
    void connect() {
        ChainInfo chainData = (ChainInfo) this.info;
        int startOffset = chainData.getStartIndex();
        int endOffset = chainData.getEndIndex();
        chainData.getScale();
        // The checks below treat -1 as no index, and when both indexes are set the start index
        // wins.
        if (chainData.getOrientation() == 1) {
            if (startOffset != -1) {
                this.handler.inputs.add(this.info.target.horizontal.handler);
                this.info.target.horizontal.handler.outputs.add(this.handler);
                this.handler.offset = startOffset;
            } else if (endOffset != -1) {
                this.handler.inputs.add(this.info.target.horizontal.endHandler);
                this.info.target.horizontal.endHandler.outputs.add(this.handler);
                // The end index is negated, e.g. end index 8 becomes offset -8 from the target's
                // end handler.
                this.handler.offset = -endOffset;
            } else {
                // With neither index set, the handler is flagged anchored and follows the target's
                // end handler without an offset being assigned.
                this.handler.anchored = true;
                this.handler.inputs.add(this.info.target.horizontal.endHandler);
                this.info.target.horizontal.endHandler.outputs.add(this.handler);
            }
            // This widget's own start and end handlers become outputs of this handler.
            linkTo(this.info.horizontal.handler);
            linkTo(this.info.horizontal.endHandler);
        } else {
            if (startOffset != -1) {
                this.handler.inputs.add(this.info.target.vertical.handler);
                this.info.target.vertical.handler.outputs.add(this.handler);
                this.handler.offset = startOffset;
            } else if (endOffset != -1) {
                this.handler.inputs.add(this.info.target.vertical.endHandler);
                this.info.target.vertical.endHandler.outputs.add(this.handler);
                this.handler.offset = -endOffset;
            } else {
                this.handler.anchored = true;
                this.handler.inputs.add(this.info.target.vertical.endHandler);
                this.info.target.vertical.endHandler.outputs.add(this.handler);
            }
            linkTo(this.info.vertical.handler);
            linkTo(this.info.vertical.endHandler);
        }
    }
}
