/*
 * Abstract Hilt component type joining checkout's EditCommentComponent and
 * EditCommentDependencies, declaring nothing itself.
 */
package app.di2;

import checkout.EditCommentComponent;
import checkout.EditCommentDependencies;
import dagger.hilt.internal.GeneratedComponent;

abstract public class EditCommentComponentBase implements GeneratedComponent, EditCommentComponent, EditCommentDependencies {
}
